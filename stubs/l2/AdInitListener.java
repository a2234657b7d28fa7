// Stand-in for the ad SDK: listener that marks the manager initialised.
package l2;

public final class AdInitListener {
    public final MobileAdsManager manager;

    public AdInitListener(MobileAdsManager manager) {
        this.manager = manager;
    }

    public void onInitialized() {
        synchronized (manager.stateLock) {
            manager.initializing = false;
            manager.initialized = true;
        }
    }
}
