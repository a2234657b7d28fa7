// Stands in for androidx.recyclerview.widget.RecyclerView: a ViewGroup that shows one bound row per
// adapter item, stacked in its layout manager's orientation, and offers its touch events to its item
// touch listeners. A drag along the list that no listener takes scrolls it, within its rows. No
// recycling, fling or animation.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import android.database.Observable;

import java.util.ArrayList;

public class RecyclerView extends ViewGroup {
    // Item touch listeners.
    public final ArrayList<OnItemTouchListener> y = new ArrayList<>();
    // The listener that took the current gesture.
    public OnItemTouchListener z;
    // Attach-state listeners, made on first use.
    public ArrayList<Object> K;
    private final ArrayList<ItemTouchHelper> decorations = new ArrayList<>();
    private final ArrayList<ViewHolder> holders = new ArrayList<>();
    private final Runnable onChanged = this::showItems;
    private LinearLayoutManager layoutManager;
    private Adapter adapter;
    private int widthSpec;
    private int heightSpec;
    private final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    // Where the rows end, along the list, from the top or left of its content.
    private int contentEnd;
    // The finger's place along the list at the touch down, then at the last scroll.
    private float downAlong;
    private float lastAlong;
    private boolean scrolling;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LinearLayoutManager manager) {
        layoutManager = manager;
        requestLayout();
    }

    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setAdapter(Adapter newAdapter) {
        if (adapter != null) {
            adapter.mObservable.unregisterObserver(onChanged);
        }
        adapter = newAdapter;
        if (newAdapter != null) {
            newAdapter.mObservable.registerObserver(onChanged);
        }
        showItems();
    }

    // Adds an item decoration.
    public void g(ItemTouchHelper decoration) {
        // Decorations are only kept in a list and never draw or offset anything, unlike the real
        // RecyclerView, which calls them on every draw.
        decorations.add(decoration);
    }

    // Removes an item decoration.
    public void W(ItemTouchHelper decoration) {
        decorations.remove(decoration);
    }

    public ViewHolder findViewHolderForAdapterPosition(int position) {
        return position >= 0 && position < holders.size() ? holders.get(position) : null;
    }

    // Replaces the rows with one freshly bound row per item.
    private void showItems() {
        // Runs synchronously on notifyDataSetChanged, unlike the real RecyclerView, which marks
        // its data changed and rebinds on the next layout pass.
        for (ViewHolder holder : holders) {
            holder.position = -1;
        }
        holders.clear();
        removeAllViews();
        int count = adapter == null ? 0 : adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            ViewHolder holder = adapter.onCreateViewHolder(this);
            holder.position = i;
            adapter.onBindViewHolder(holder, i);
            holders.add(holder);
            addView(holder.itemView);
        }
        // A list already on screen places the new rows at once, so a drag going on finds them.
        if (isLaidOut()) {
            measure(widthSpec, heightSpec);
            onLayout(false, getLeft(), getTop(), getRight(), getBottom());
        }
    }

    private boolean vertical() {
        // With no layout manager the rows are still stacked vertically here; the real RecyclerView
        // skips layout and shows nothing.
        return layoutManager == null || layoutManager.orientation == LinearLayoutManager.VERTICAL;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        widthSpec = widthMeasureSpec;
        heightSpec = heightMeasureSpec;
        boolean vertical = vertical();
        int free = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int along = 0;
        int across = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChildWithMargins(child, vertical ? widthMeasureSpec : free, 0, vertical ? free : heightMeasureSpec, 0);
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            int width = child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            int height = child.getMeasuredHeight() + params.topMargin + params.bottomMargin;
            along += vertical ? height : width;
            across = Math.max(across, vertical ? width : height);
        }
        int width = (vertical ? across : along) + getPaddingLeft() + getPaddingRight();
        int height = (vertical ? along : across) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean vertical = vertical();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            int childLeft = left + params.leftMargin;
            int childTop = top + params.topMargin;
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            if (vertical) {
                top = childTop + child.getMeasuredHeight() + params.bottomMargin;
            } else {
                left = childLeft + child.getMeasuredWidth() + params.rightMargin;
            }
        }
        contentEnd = vertical ? top + getPaddingBottom() : left + getPaddingRight();
        // Fewer rows may no longer fill the scrolled part.
        scrollAlong(0);
    }

    private float along(MotionEvent event) {
        return vertical() ? event.getY() : event.getX();
    }

    // Scrolls by distance along the list, kept between the first row and the last.
    private void scrollAlong(float distance) {
        boolean vertical = vertical();
        int range = Math.max(0, contentEnd - (vertical ? getHeight() : getWidth()));
        int to = Math.max(0, Math.min(range, Math.round((vertical ? getScrollY() : getScrollX()) + distance)));
        // View.scrollTo moves the content here, so getScrollY changes; the real RecyclerView
        // ignores scrollTo and scrolls by offsetting its children.
        scrollTo(vertical ? 0 : to, vertical ? to : 0);
    }

    // Offers the event to the touch listeners; the first that takes it gets the rest of the gesture.
    // Else a finger that moves past the touch slop along the list starts scrolling it.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            z = null;
            scrolling = false;
            downAlong = along(event);
        }
        for (OnItemTouchListener listener : new ArrayList<>(y)) {
            // Listeners get only the event, unlike the real OnItemTouchListener methods, which
            // also receive the RecyclerView.
            if (listener.onInterceptTouchEvent(event)) {
                z = listener;
                return true;
            }
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(along(event) - downAlong) > touchSlop) {
            scrolling = true;
            lastAlong = downAlong;
            scrollWith(event);
            return true;
        }
        return false;
    }

    // The content follows the finger.
    private void scrollWith(MotionEvent event) {
        scrollAlong(lastAlong - along(event));
        lastAlong = along(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (z != null) {
            z.onTouchEvent(event);
        } else if (scrolling) {
            scrollWith(event);
        } else {
            onInterceptTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            z = null;
            scrolling = false;
        }
        return true;
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        return new MarginLayoutParams(params);
    }

    // One row's view and the adapter position it is bound to.
    public static class ViewHolder {
        public final View itemView;
        // Set by the RecyclerView when it binds this holder; -1 once the list no longer shows it.
        public int position = -1;

        /**
         * A holder can be made directly here; the real RecyclerView.ViewHolder is abstract.
         */
        public ViewHolder(View view) {
            this.itemView = view;
        }

        // The holder's current adapter position, or -1 when it shows no item.
        public final int getAdapterPosition() {
            return position;
        }
    }

    // Counts, creates and binds rows; notifyDataSetChanged tells the lists showing it that its
    // items changed.
    public abstract static class Adapter {
        public final AdapterDataObservable mObservable = new AdapterDataObservable();

        public abstract int getItemCount();

        // Shows the item at position in holder.
        public abstract void onBindViewHolder(ViewHolder holder, int position);

        // Makes a holder for a new row of parent.
        public abstract ViewHolder onCreateViewHolder(RecyclerView parent);

        public final void notifyDataSetChanged() {
            mObservable.notifyChanged();
        }
    }

    // The RecyclerViews showing an adapter register here and rebuild their rows on notifyChanged().
    public static final class AdapterDataObservable extends Observable<Runnable> {

        // Notifies every registered list that the whole data set changed.
        public final void notifyChanged() {
            ArrayList<Runnable> observers;
            synchronized (mObservers) {
                observers = new ArrayList<>(mObservers);
            }
            for (Runnable observer : observers) {
                observer.run();
            }
        }
    }

    // Sees a list's touch events before its rows do and may take over the rest of the gesture.
    public interface OnItemTouchListener {
        // Offered each event until a listener takes the gesture; true takes it (this event included).
        boolean onInterceptTouchEvent(MotionEvent event);

        // The rest of a gesture this listener took.
        void onTouchEvent(MotionEvent event);
    }
}
