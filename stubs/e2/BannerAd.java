// Stand-in for the ad SDK: a banner view that keeps its ad unit, size and request. It loads
// nothing and shows no ad (no network, no canned ads).
package e2;

import android.content.Context;
import android.view.View;

public class BannerAd extends View {
    public String adUnitId;
    public AdSize adSize;
    public AdRequest request;

    public BannerAd(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd(AdRequest request) {
        this.request = request;
    }
}
