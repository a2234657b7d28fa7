// Stands in for androidx.recyclerview.widget.ItemTouchHelper: drags a selected row of a vertical
// list with the finger and moves its item through the callback as it passes its neighbours.
package d1;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import e.CheckBoxDao;

import java.util.ArrayList;

import v5.ItemTouchHelperCallback;

public class w_2 {
    public final ItemTouchHelperCallback callback;
    // The list this helper is attached to.
    public RecyclerView q;
    // Touch listener the helper puts on its list.
    public final t_2 z;
    public final ArrayList<u_2> p = new ArrayList<>();
    // The dragged row, null when no drag is on.
    public i1_2 v;
    // Id of the pointer that drags, -1 when none is down.
    public int w = -1;
    public VelocityTracker s;
    public v_2 y;
    public CheckBoxDao x;
    public float f;
    public float g;
    // The finger's travel since the drag started.
    public float touchX;
    public float touchY;
    private float downX;
    private float downY;
    // Top of the dragged row's place when the drag started.
    private int startTop;

    public w_2(ItemTouchHelperCallback itemTouchHelperCallback) {
        this.callback = itemTouchHelperCallback;
        this.z = new t_2() {
            @Override
            public boolean a(MotionEvent event) {
                int action = event.getActionMasked();
                if (action == MotionEvent.ACTION_DOWN) {
                    w = event.getPointerId(0);
                    downX = event.getX();
                    downY = event.getY();
                }
                if (v == null) {
                    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        w = -1;
                    }
                    return false;
                }
                b(event);
                return true;
            }

            @Override
            public void b(MotionEvent event) {
                drag(event);
            }
        };
    }

    // actionState 2 starts dragging holder; any drag already on ends first.
    public void select(i1_2 holder, int actionState) {
        if (v != null) {
            ItemTouchHelperCallback.clearView(v);
            v = null;
        }
        if (actionState == 2 && holder != null) {
            v = holder;
            startTop = holder.itemView.getTop();
            lift(holder.itemView);
        }
        // While a row is dragged, the views around the list must not take the gesture.
        ViewParent parent = q == null ? null : q.getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(v != null);
        }
    }

    private void drag(MotionEvent event) {
        if (v == null) {
            return;
        }
        int action = event.getActionMasked();
        // The touch down went straight to the row, so the drag measures from this event.
        if (w == -1) {
            w = event.getPointerId(0);
            downX = event.getX();
            downY = event.getY();
        }
        int index = event.findPointerIndex(w);
        if (index >= 0 && action != MotionEvent.ACTION_CANCEL) {
            touchX = event.getX(index) - downX;
            touchY = event.getY(index) - downY;
            follow();
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (v != null) {
                ItemTouchHelperCallback.clearView(v);
            }
            v = null;
            w = -1;
        }
    }

    // Puts the dragged row under the finger and moves its item past every neighbour whose middle
    // the row has passed.
    private void follow() {
        View view = v.itemView;
        int from = v.d();
        if (from < 0) {
            v = null;
            return;
        }
        float top = startTop + touchY;
        int to = from;
        for (int i = q.getChildCount() - 1; i > from; i--) {
            View row = q.getChildAt(i);
            if (top + view.getHeight() > (row.getTop() + row.getBottom()) / 2f) {
                to = i;
                break;
            }
        }
        for (int i = 0; i < from; i++) {
            View row = q.getChildAt(i);
            if (top < (row.getTop() + row.getBottom()) / 2f) {
                to = i;
                break;
            }
        }
        if (to != from) {
            callback.onMove(from, to);
            // The list showed its rows again: the drag goes on with the row now at to.
            v = q.findViewHolderForAdapterPosition(to);
            if (v == null) {
                return;
            }
            view = v.itemView;
            lift(view);
        }
        view.setTranslationY(top - view.getTop());
    }

    // Draws the dragged row above its neighbours.
    private static void lift(View view) {
        view.setTranslationZ(4 * view.getResources().getDisplayMetrics().density);
    }
}
