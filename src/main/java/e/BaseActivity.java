package e;

import android.app.Activity;

import androidx.activity.t_2;
import androidx.fragment.app.e0_2;

import app.util.result.Lazy;

import java.util.ArrayList;

/**
 * Sends back presses to the callbacks added to its back dispatcher, made on first use.
 */
public class BaseActivity extends Activity {
    public final Lazy backDispatcher = new Lazy(new t_2());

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
        public final ArrayList<e0_2> callbacks = new ArrayList<>();

        public final void addCallback(Activity owner, e0_2 callback) {
            callbacks.add(callback);
        }

        /**
         * The last added enabled callback handles the press; false when none is enabled.
         */
        public final boolean onBackPressed() {
            for (int i = callbacks.size() - 1; i >= 0; i--) {
                e0_2 callback = callbacks.get(i);
                if (callback.enabled) {
                    callback.handleOnBackPressed();
                    return true;
                }
            }
            return false;
        }
    }
}
