// Stand-in for the ad SDK: the mobile ads manager. Initialising it only marks it initialised
// through its listener; nothing is loaded and nothing goes over the network.
package l2;

import android.content.Context;
import android.os.RemoteException;

import e2.AdRequestConfiguration;

public final class MobileAdsManager {
    private static MobileAdsManager instance;

    /** Guards initializing and initialized. */
    public final Object stateLock = new Object();
    /** Held while the setting manager is set up and initialised. */
    public final Object managerLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public SettingManager settingManager;
    public AdRequestConfiguration requestConfiguration = new AdRequestConfiguration();

    public static synchronized MobileAdsManager getInstance() {
        if (instance == null) {
            instance = new MobileAdsManager();
        }
        return instance;
    }

    public void ensureSettingManager(Context context) throws RemoteException {
        if (settingManager == null) {
            settingManager = new SettingManager();
        }
    }

    public void initializeOnCallingThread(Context context) {
        settingManager.initialize();
    }
}
