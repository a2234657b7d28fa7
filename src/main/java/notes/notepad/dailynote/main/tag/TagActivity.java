/*
 * Lists every tag in a vertical, reorderable list backed by NoteItemAdapter, with an add button
 * that opens AddTagActivity and a back button that closes the screen. onCreate builds the adapter
 * and an ItemTouchHelper driven by ItemTouchHelperCallback, then wires the helper into the
 * RecyclerView by hand, tearing down any earlier attachment first. onResume reloads all tags from
 * tagDao, so a tag added in AddTagActivity appears on return.
 */
package notes.notepad.dailynote.main.tag;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.fragment.app.BackCallback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import b2.TagDao;

import e.BaseActivity;
import e.CheckBoxDao;

import j4.StatusBarUtil;

import java.util.ArrayList;

import notes.notepad.dailynote.R;
import notes.notepad.dailynote.main.MainActivity;

import adapter.NoteItemAdapter;

import v5.ActivityHolder;
import v5.ItemTouchHelperCallback;

public class TagActivity extends BaseActivity implements ActivityHolder {

    public static final int DEFAULT_ID = 0;

    public TagDao tagDao;
    public ItemTouchHelper touchHelper;
    public NoteItemAdapter tagSortAdapter;
    public int selectedTagId = DEFAULT_ID;
    public CheckBoxDao checkBoxDao;

    public void btnClick(View val) {
        if (val.getId() == R.id.btAddTag) {
            Intent intent = new Intent(TagActivity.this, AddTagActivity.class);
            startActivity(intent);
            // Started without a request code, so the new tag appears through the reload in
            // onResume instead of through a result.
            overridePendingTransition(R.anim.activity_fade_in, 0);
        } else if (val.getId() == R.id.btnBack) {
            finish();
            overridePendingTransition(0, R.anim.activity_fade_out);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String statusBarColor;
        if (MainActivity.darkMode) {
            setContentView(R.layout.dark_activity_tag);
            statusBarColor = "#373737";
        } else {
            setContentView(R.layout.activity_tag);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            statusBarColor = "#ffffff";
        }
        StatusBarUtil.setStatusBarColor(TagActivity.this, statusBarColor);
        checkBoxDao = new CheckBoxDao(this, 20);
        tagDao = new TagDao(this);
        tagSortAdapter = new NoteItemAdapter(this, this);

        RecyclerView recyclerView = findViewById(R.id.tagRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(tagSortAdapter);
        tagSortAdapter.activityRef = new TagDao(27, this);

        touchHelper = new ItemTouchHelper(new ItemTouchHelperCallback(tagSortAdapter));

        // Detach the touch helper from any previous list, then attach it to this one
        RecyclerView attachedView = touchHelper.q;
        // The whole block is skipped when the helper already points at this list, so its listeners
        // are never registered twice on the same list.
        if (attachedView != recyclerView) {
            RecyclerView.OnItemTouchListener touchListener = touchHelper.z;
            // Teardown runs only when an earlier list exists; on a first attach it is skipped.
            if (attachedView != null) {
                attachedView.W(touchHelper);
                RecyclerView previousView = touchHelper.q;
                // The touch listener is removed from the old list's collection, and the old list's
                // single-listener slot is also cleared if it still holds that listener, so the old
                // list stops delivering touches to it.
                previousView.y.remove(touchListener);
                if (previousView.z == touchListener) {
                    previousView.z = null;
                }
                ArrayList attachListeners = touchHelper.q.K;
                if (attachListeners != null) {
                    attachListeners.remove(touchHelper);
                }
                // Pending recover animations are handed to ItemTouchHelperCallback.clearView and
                // then dropped, and the per-gesture fields are reset to null or -1, so no drag
                // state carries over.
                ArrayList animations = touchHelper.p;
                for (int i = animations.size() - 1; i >= 0; i--) {
                    RecyclerView.ViewHolder holder = ((ItemTouchHelper.RecoverAnimation) animations.get(0)).mViewHolder;
                    ItemTouchHelperCallback.clearView(holder);
                }
                animations.clear();
                touchHelper.v = null;
                touchHelper.w = -1;
                // A recycled VelocityTracker goes back to the platform pool and must not be used
                // again, hence the reference is nulled right after.
                VelocityTracker velocityTracker = touchHelper.s;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    touchHelper.s = null;
                }
                ItemTouchHelper.ItemTouchHelperGestureListener gestureListener = touchHelper.y;
                if (gestureListener != null) {
                    // Turning this off makes the old gesture listener ignore later long presses
                    // before it is released.
                    gestureListener.mShouldReactToLongPress = false;
                    touchHelper.y = null;
                }
                if (touchHelper.x != null) {
                    touchHelper.x = null;
                }
            }
            touchHelper.q = recyclerView;
            Resources resources = recyclerView.getResources();
            // Both swipe escape velocity values are read as dimensions from the new list's
            // resources, which scales them to its display density.
            touchHelper.f = resources.getDimension(R.dimen.item_touch_helper_swipe_escape_velocity);
            touchHelper.g = resources.getDimension(R.dimen.item_touch_helper_swipe_escape_max_velocity);
            ViewConfiguration.get(touchHelper.q.getContext()).getScaledTouchSlop();
            // The helper is registered on the new list in the same three places it was removed
            // from above, and the attach-listener collection is created first if the list has
            // none.
            touchHelper.q.g(touchHelper);
            touchHelper.q.y.add(touchListener);
            RecyclerView currentView = touchHelper.q;
            if (currentView.K == null) {
                currentView.K = new ArrayList<>();
            }
            currentView.K.add(touchHelper);
            touchHelper.y = new ItemTouchHelper.ItemTouchHelperGestureListener(touchHelper);
            touchHelper.x = new CheckBoxDao(touchHelper.q.getContext(), touchHelper.y, 0);
        }

        getBackDispatcher().addCallback(this, new BackCallback(this, true, 4));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A fresh copy of getAll is swapped in, and notifyDataSetChanged redraws every row because
        // any of them may have changed.
        ArrayList list = new ArrayList<>(tagDao.getAll());
        tagSortAdapter.items.clear();
        tagSortAdapter.items = list;
        tagSortAdapter.notifyDataSetChanged();
    }
}
