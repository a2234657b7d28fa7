/*
 * Activity base that routes back presses through a BackDispatcher built lazily by
 * BackDispatcherInitializer; screens register BackCallbacks, and onBackPressed falls back to the
 * platform behaviour only when no callback is enabled.
 */
package e;

import android.app.Activity;

import androidx.activity.BackDispatcherInitializer;
import androidx.fragment.app.BackCallback;

import app.util.result.Lazy;

import java.util.ArrayList;

/**
 * Sends back presses to the callbacks added to its back dispatcher, made on first use.
 */
public class BaseActivity extends Activity {
    public final Lazy backDispatcher = new Lazy(new BackDispatcherInitializer());

    public final BackDispatcher getBackDispatcher() {
        return (BackDispatcher) backDispatcher.getValue();
    }

    @Override
    public void onBackPressed() {
        if (!getBackDispatcher().onBackPressed()) {
            super.onBackPressed();
        }
    }

    public static final class BackDispatcher {
        public final ArrayList<BackCallback> callbacks = new ArrayList<>();

        public final void addCallback(Activity owner, BackCallback callback) {
            // Order of adding decides priority; later callbacks are tried first.
            callbacks.add(callback);
        }

        /**
         * The last added enabled callback handles the press; false when none is enabled.
         */
        public final boolean onBackPressed() {
            // Walks newest first: with A enabled and then B disabled added, B is skipped and A
            // handles the press.
            for (int i = callbacks.size() - 1; i >= 0; i--) {
                BackCallback callback = callbacks.get(i);
                if (callback.enabled) {
                    callback.handleOnBackPressed();
                    return true;
                }
            }
            return false;
        }
    }
}
