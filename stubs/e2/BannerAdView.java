// Stand-in for the ad SDK: the banner view that MainActivity creates.
package e2;

import android.content.Context;

public final class BannerAdView extends BannerAd {
    public BannerAdView(Context context) {
        super(context);
    }
}
