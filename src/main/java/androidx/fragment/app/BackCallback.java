/*
 * Handles a back press for one activity; BaseActivity.BackDispatcher reads enabled and calls
 * handleOnBackPressed on the newest enabled callback, so this method never checks the flag itself.
 */
package androidx.fragment.app;

import android.app.Activity;

import notes.notepad.dailynote.R;

/**
 * Back callback. Kind 1 closes the whole app, since the screen below would reopen this one; the
 * other kinds close their screen with the fade-out their back buttons use.
 */
public final class BackCallback {
    public final Activity activity;
    /**
     * Mutable so a screen can switch the callback off and let the press fall to an earlier one or
     * to the default.
     */
    public boolean enabled;
    public final int kind;

    public BackCallback(Activity activity, boolean enabled, int kind) {
        this.activity = activity;
        this.enabled = enabled;
        this.kind = kind;
    }

    public final void handleOnBackPressed() {
        switch (kind) {
            case 1:
                // finishAffinity closes this activity and those below it in the same task.
                activity.finishAffinity();
                return;
            default:
                activity.finish();
                activity.overridePendingTransition(0, R.anim.activity_fade_out);
                return;
        }
    }
}
