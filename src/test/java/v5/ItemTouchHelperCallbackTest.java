/*
 * Drives the tag screen end to end: opens TagActivity with the intent the main screen's tag button
 * starts, drags the first tag's rank handle down past the second with touch events sent through
 * the activity, then checks the new order in the database, on screen and in a freshly opened
 * TagActivity. The drag's thresholds are those of ItemTouchHelper.follow(), which moves a row once
 * it passes a neighbour's middle. A second test checks how
 * ItemTouchHelperCallback.makeMovementFlags packs its directions into bytes.
 */
package v5;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import notes.notepad.dailynote.R;
import notes.notepad.dailynote.main.MainActivity;
import notes.notepad.dailynote.main.tag.TagActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ItemTouchHelperCallbackTest {

    @Test
    public void draggingTheFirstTagBelowTheSecondStoresTheNewOrder() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drops whatever setup started, so the next started activity is the one the tag button
        // launches.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.btTag).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        TagActivity tags = Robolectric.buildActivity(TagActivity.class, intent).setup().get();
        // Runs work posted during setup before the list's children are read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = tags.findViewById(R.id.tagRecyclerView);
        View first = list.getChildAt(0);
        int[] at = new int[2];
        // dispatchTouchEvent takes window coordinates, so the handle's place is taken in the
        // window and nudged 10 px inside it.
        first.findViewById(R.id.btnEditRank).getLocationInWindow(at);
        float x = at[0] + 10;
        float y = at[1] + 10;
        float rowHeight = first.getHeight();

        // The finger goes down on the first row's handle, moves past the middle of the second
        // row in two steps and lifts.
        touch(tags, MotionEvent.ACTION_DOWN, x, y);
        touch(tags, MotionEvent.ACTION_MOVE, x, y + rowHeight * 0.3f);
        // For rows of equal height the dragged row's bottom passes the second row's middle once
        // the finger has gone more than half a row: 0.3 of a row falls short, 0.8 passes, so only
        // this step moves the item.
        touch(tags, MotionEvent.ACTION_MOVE, x, y + rowHeight * 0.8f);
        touch(tags, MotionEvent.ACTION_UP, x, y + rowHeight * 0.8f);

        List<String> expected = Arrays.asList("House", "Today", "Company", "School", "Mart");
        List<String> stored = new ArrayList<>();
        Cursor cursor = tags.tagDao.db.rawQuery("select title from tag order by rank", null);
        while (cursor.moveToNext()) {
            stored.add(cursor.getString(0));
        }
        cursor.close();
        assertEquals(expected, stored);
        assertEquals(expected, shown(list));
        // The released row, now second, must keep no translation from the drag.
        assertEquals(0f, list.getChildAt(1).getTranslationY(), 0f);

        // A new TagActivity reads the tags again, so the same order here shows the move was stored
        // and not only drawn.
        TagActivity reopened = Robolectric.buildActivity(TagActivity.class, intent).setup().get();
        assertEquals(expected, shown(reopened.findViewById(R.id.tagRecyclerView)));
    }

    @Test
    public void movementFlagsPackIdleSwipeAndDragBytes() {
        // Lists: drag up|down (3), swipe start|end (48); DragStartListener needs the drag byte.
        int flags = ItemTouchHelperCallback.makeMovementFlags(3, 48);
        // The low byte holds drag and swipe together (3 | 48 = 0x33), the next the swipe
        // directions (0x30) and the third the drag directions (0x03).
        assertEquals(0x033033, flags);
        assertEquals(0x030000, flags & 0xFF0000);
        assertEquals(0, ItemTouchHelperCallback.makeMovementFlags(0, 48) & 0xFF0000);
        assertEquals(0x0F000F, ItemTouchHelperCallback.makeMovementFlags(15, 0));
    }

    private static void touch(Activity activity, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        activity.dispatchTouchEvent(event);
        event.recycle();
    }

    private static List<String> shown(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.txtTag)).getText().toString());
        }
        return titles;
    }
}
