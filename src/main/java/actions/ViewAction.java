/*
 * Single-method callback, so a lambda can supply the per-view work.
 */
package actions;

import android.view.View;

/**
 * An action performed on a view; returns whether it was handled.
 */
public interface ViewAction {
    boolean perform(View view);
}
