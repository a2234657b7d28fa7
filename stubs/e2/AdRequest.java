// Stand-in for the ad SDK: an ad request, made from its builder. It is never sent anywhere.
package e2;

public final class AdRequest {
    public final AdRequestBuilder builder;

    public AdRequest(AdRequestBuilder builder) {
        this.builder = builder;
    }
}
