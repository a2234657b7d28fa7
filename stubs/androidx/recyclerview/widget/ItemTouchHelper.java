// Stands in for androidx.recyclerview.widget.ItemTouchHelper: drags a selected row of a vertical
// list with the finger and moves its item through the callback as it passes its neighbours.
package androidx.recyclerview.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewParent;

import e.CheckBoxDao;

import java.util.ArrayList;

import v5.ItemTouchHelperCallback;

public class ItemTouchHelper {
    // Movement directions, as flags.
    public static final int UP = 1;
    public static final int DOWN = 1 << 1;
    public static final int LEFT = 1 << 2;
    public static final int RIGHT = 1 << 3;
    public static final int START = LEFT << 2;
    public static final int END = RIGHT << 2;
    // The action state of a dragged row.
    public static final int ACTION_STATE_DRAG = 2;

    public final ItemTouchHelperCallback callback;
    // The list this helper is attached to.
    public RecyclerView q;
    // Touch listener the helper puts on its list.
    public final RecyclerView.OnItemTouchListener z;
    public final ArrayList<RecoverAnimation> p = new ArrayList<>();
    // The dragged row, null when no drag is on.
    public RecyclerView.ViewHolder v;
    // Id of the pointer that drags, -1 when none is down.
    public int w = -1;
    public VelocityTracker s;
    public ItemTouchHelperGestureListener y;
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

    public ItemTouchHelper(ItemTouchHelperCallback itemTouchHelperCallback) {
        this.callback = itemTouchHelperCallback;
        this.z = new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent event) {
                int action = event.getActionMasked();
                if (action == MotionEvent.ACTION_DOWN) {
                    w = event.getPointerId(0);
                    downX = event.getX();
                    downY = event.getY();
                }
                // With no row selected nothing is taken, so a swipe never starts here, unlike the
                // real helper, which can start one from a move.
                if (v == null) {
                    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        w = -1;
                    }
                    return false;
                }
                onTouchEvent(event);
                return true;
            }

            @Override
            public void onTouchEvent(MotionEvent event) {
                drag(event);
            }
        };
    }

    // ACTION_STATE_DRAG starts dragging holder; any drag already on ends first.
    public void select(RecyclerView.ViewHolder holder, int actionState) {
        if (v != null) {
            ItemTouchHelperCallback.clearView(v);
            v = null;
        }
        if (actionState == ACTION_STATE_DRAG && holder != null) {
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
        // Release calls clearView at once and animates nothing back, unlike the real helper, which
        // first runs a RecoverAnimation and clears the view when it ends.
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
        int from = v.getAdapterPosition();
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

    // A released row still on its way back to its place.
    public static class RecoverAnimation {
        public RecyclerView.ViewHolder mViewHolder;
    }

    // The gesture listener an ItemTouchHelper keeps while attached to a list.
    public static class ItemTouchHelperGestureListener extends GestureDetector.SimpleOnGestureListener {
        // Cleared when the helper leaves its list.
        public boolean mShouldReactToLongPress = true;
        /**
         * There is no onLongPress here, so a long press never starts a drag, unlike the real
         * listener when the callback enables long-press drag.
         */
        public final ItemTouchHelper helper;

        public ItemTouchHelperGestureListener(ItemTouchHelper helper) {
            this.helper = helper;
        }
    }
}
