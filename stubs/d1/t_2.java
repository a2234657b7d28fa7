// Stands in for androidx.recyclerview.widget.RecyclerView.OnItemTouchListener: sees a list's touch
// events before its rows do and may take over the rest of the gesture.
package d1;

import android.view.MotionEvent;

public interface t_2 {
    // Offered each event until a listener takes the gesture; true takes it (this event included).
    boolean a(MotionEvent event);

    // The rest of a gesture this listener took.
    void b(MotionEvent event);
}
