// Stand-in for the ad SDK: builder of an ad request; nothing to set.
package e2;

public final class AdRequestBuilder {
}
