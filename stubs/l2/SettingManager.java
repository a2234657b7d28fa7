// Stand-in for the ad SDK: the setting manager that MobileAdsManager sets up. It keeps what it is
// given and, on initialize, tells its listener that initialisation is done.
package l2;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.jp;

public final class SettingManager {
    public AdInitListener initListener;
    public jp adapterFactory;
    public RequestConfigTask requestConfigTask;

    public void setInitListener(AdInitListener initListener) {
        this.initListener = initListener;
    }

    public void setAdapterFactory(jp adapterFactory) {
        this.adapterFactory = adapterFactory;
    }

    public void setRequestConfiguration(RequestConfigTask requestConfigTask) throws RemoteException {
        this.requestConfigTask = requestConfigTask;
    }

    public void initialize() {
        if (initListener != null) {
            initListener.onInitialized();
        }
    }
}
