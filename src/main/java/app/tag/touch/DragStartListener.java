/*
 * Starts a drag of a tag row the moment its rank handle is pressed down. On ACTION_DOWN it reaches
 * the activity's ItemTouchHelper through the holder's adapter and builds movement flags from the
 * RecyclerView's layout manager. It then rewrites the relative direction flags for the layout
 * direction. When drag bits are present and the row belongs to that RecyclerView, it resets the
 * helper's touch state and selects the holder for dragging. Every event is returned unconsumed.
 */
package app.tag.touch;

import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import v5.ActivityHolder;
import v5.ItemTouchHelperCallback;

import notes.notepad.dailynote.main.tag.TagActivity;

public final class DragStartListener implements View.OnTouchListener {
    public final TagViewHolder holder;

    public DragStartListener(TagViewHolder tagViewHolder) {
        this.holder = tagViewHolder;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The drag starts as soon as the handle is touched, with no long press.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            TagViewHolder tagViewHolder = this.holder;
            // The cast chain requires the adapter's dbHelper to be the TagActivity; any other
            // owner throws ClassCastException on the first touch.
            ItemTouchHelper itemTouchHelper = ((TagActivity) ((ActivityHolder) tagViewHolder.adapter.dbHelper)).touchHelper;
            RecyclerView recyclerView = itemTouchHelper.q;
            int dragFlags;
            int swipeFlags;
            // A grid may be dragged in all four directions with no swipe, while a list drags only
            // vertically and also allows start/end swipes.
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                swipeFlags = 0;
            } else {
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
            }
            int flags = ItemTouchHelperCallback.makeMovementFlags(dragFlags, swipeFlags);
            int layoutDirection = recyclerView.getLayoutDirection();
            // Turn start/end flags into left/right flags for the layout direction
            int relativeFlags = flags & 3158064;
            if (relativeFlags != 0) {
                // Keeps every bit outside the relative mask, so only the relative bits are
                // rewritten and later added back.
                int absoluteFlags = flags & (~relativeFlags);
                int convertedFlags;
                // Left-to-right layouts just shift the relative bits down by two. Right-to-left
                // shifts by one first, keeps the bits that leave the mask as absolute ones, and
                // shifts the bits still inside the mask by two more.
                if (layoutDirection == View.LAYOUT_DIRECTION_LTR) {
                    convertedFlags = relativeFlags >> 2;
                } else {
                    int shifted = relativeFlags >> 1;
                    absoluteFlags |= (-3158065) & shifted;
                    convertedFlags = (shifted & 3158064) >> 2;
                }
                flags = absoluteFlags | convertedFlags;
            }
            // With no drag bit set, no drag starts and only an error is logged.
            if ((16711680 & flags) != 0) {
                if (tagViewHolder.itemView.getParent() == itemTouchHelper.q) {
                    VelocityTracker velocityTracker = itemTouchHelper.s;
                    if (velocityTracker != null) {
                        velocityTracker.recycle();
                    }
                    // A new tracker and zeroed touch offsets are set before select, so the drag
                    // begins from this touch and not from values left by an earlier gesture.
                    itemTouchHelper.s = VelocityTracker.obtain();
                    itemTouchHelper.touchX = 0.0f;
                    itemTouchHelper.touchY = 0.0f;
                    // The drag state, whose flag byte was checked above.
                    itemTouchHelper.select(tagViewHolder, ItemTouchHelper.ACTION_STATE_DRAG);
                } else {
                    Log.e("ItemTouchHelper", "Start drag has been called with a view holder which is not a child of the RecyclerView which is controlled by this ItemTouchHelper.");
                }
            } else {
                Log.e("ItemTouchHelper", "Start drag has been called but dragging is not enabled");
            }
        }
        // Returning false leaves the event for the view's other handlers, even when a drag was
        // started.
        return false;
    }
}
