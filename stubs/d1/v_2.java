// Stands in for androidx.recyclerview.widget.ItemTouchHelper.ItemTouchHelperGestureListener: the
// gesture listener an ItemTouchHelper keeps while attached to a list.
package d1;

import android.view.GestureDetector;

public class v_2 extends GestureDetector.SimpleOnGestureListener {
    // Cleared when the helper leaves its list.
    public boolean a = true;
    public final w_2 helper;

    public v_2(w_2 helper) {
        this.helper = helper;
    }
}
