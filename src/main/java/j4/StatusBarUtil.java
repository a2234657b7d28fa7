/*
 * Sets an activity window's status bar colour from a colour string; Color.parseColor throws
 * IllegalArgumentException for strings it doesn't recognise.
 */
package j4;

import android.app.Activity;
import android.graphics.Color;

public abstract class StatusBarUtil {

    public static void setStatusBarColor(Activity activity, String colour) {
        activity.getWindow().setStatusBarColor(Color.parseColor(colour));
    }
}
