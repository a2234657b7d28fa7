// Stand-in for the ad SDK: initialises the manager on an executor's thread. Kind 0 runs on the
// background executor, kind 1 on the secondary one; both do the same.
package l2;

import android.content.Context;

public final class AdInitTask implements Runnable {
    public final MobileAdsManager manager;
    public final Context context;
    public final int kind;

    public AdInitTask(MobileAdsManager manager, Context context, int kind) {
        this.manager = manager;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        synchronized (manager.managerLock) {
            manager.initializeOnCallingThread(context);
        }
    }
}
