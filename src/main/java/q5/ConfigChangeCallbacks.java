/*
 * Component callbacks for MainActivity; low-memory events are ignored.
 */
package q5;

import android.content.ComponentCallbacks;
import android.content.res.Configuration;

import androidx.appcompat.widget.ActivityCallback;

import notes.notepad.dailynote.main.MainActivity;

/**
 * On a night-mode change the main screen takes the other theme's layout and sets itself up again.
 */
public final class ConfigChangeCallbacks implements ComponentCallbacks {
    public final MainActivity activity;

    public ConfigChangeCallbacks(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        // Night mode counts only when uiMode equals exactly the normal type plus night-yes; if
        // that agrees with the stored darkMode, nothing is rebuilt.
        if ((newConfig.uiMode == (Configuration.UI_MODE_TYPE_NORMAL | Configuration.UI_MODE_NIGHT_YES)) == MainActivity.darkMode) {
            return;
        }
        activity.applyTheme();
        MainActivity.runInitViews(activity);
        // The rebuilt views need the list click callback set again before the current type is
        // reselected.
        activity.todoAdapter.activityRef = new ActivityCallback(activity, 0);
        activity.selectType(MainActivity.currentType);
    }

    @Override
    public final void onLowMemory() {
    }
}
