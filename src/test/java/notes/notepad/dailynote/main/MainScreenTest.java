/*
 * Drives the main list screen through real clicks, key events and touches, and reads the result
 * back from the laid-out rows. The data lives in the app database, seeded on first launch, and
 * each test starts from a fresh install. Unchecked items are listed first and counted in the tab
 * counters, while checked items follow them. Child screens for adding and editing are built from
 * the intents the main screen starts. Changes show up only after the list reloads, which happens
 * on resume or on selectType. The static helpers are shared with the tag and note tests.
 */
package notes.notepad.dailynote.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import notes.notepad.dailynote.R;
import notes.notepad.dailynote.main.checkbox.AddCheckboxActivity;
import notes.notepad.dailynote.main.checkbox.EditCheckboxActivity;
import notes.notepad.dailynote.main.tag.TagActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    static ActivityController<MainActivity> start() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Launching can queue permission screens, and clearing them makes next() see only what a
        // later click starts.
        shadowOf(controller.get()).clearNextStartedActivities();
        return controller;
    }

    /** Builds the screen that the last click started, checking that it is the expected one. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Reads the text of view id from each laid-out child in order; children the RecyclerView has
     * not created are not included.
     */
    static List<String> texts(ViewGroup list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    static List<String> rows(MainActivity main) {
        return texts(main.findViewById(R.id.recyclerViewTodoList), R.id.txtContent);
    }

    static View row(MainActivity main, String content) {
        ViewGroup list = main.findViewById(R.id.recyclerViewTodoList);
        // When no row has that content, indexOf gives -1 and getChildAt returns null.
        return list.getChildAt(rows(main).indexOf(content));
    }

    @Test
    public void firstLaunchSeedsListsAndTheChosenTabComesBack() {
        MainActivity main = start().get();
        assertEquals(Arrays.asList("Study", "Homework", "Swimming", "Running"), rows(main));
        assertEquals("2", main.txtCountingTodo.getText().toString());
        assertEquals("2", main.txtCountingShopping.getText().toString());

        main.findViewById(R.id.btShopping).performClick();
        assertEquals(Arrays.asList("Banana", "Apple", "Melon"), rows(main));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.addShoppingList), main.txtAdd.getText().toString());

        // A fresh launch comes back with currentType 1 and the shopping rows, so the last chosen
        // tab is kept.
        MainActivity again = start().get();
        assertEquals(1, MainActivity.currentType);
        assertEquals(Arrays.asList("Banana", "Apple", "Melon"), rows(again));
    }

    @Test
    public void checkingDeletingAndEditingRows() {
        MainActivity main = start().get();
        View studyCheckbox = row(main, "Study").findViewById(R.id.btCheckbox);
        studyCheckbox.performClick();
        // Checking an item moves it to the end, behind the checked rows.
        assertEquals(Arrays.asList("Homework", "Swimming", "Running", "Study"), rows(main));
        // A second quick tap reaches the row that the reload has just let go of; it is ignored.
        studyCheckbox.performClick();
        assertEquals(Arrays.asList("Homework", "Swimming", "Running", "Study"), rows(main));
        // Only Homework is still unchecked, so the counter drops from 2 to 1.
        assertEquals("1", main.txtCountingTodo.getText().toString());

        row(main, "Running").findViewById(R.id.btCheckbox).performClick();
        // Unchecking Running puts it at the very top rather than back in its earlier place.
        assertEquals(Arrays.asList("Running", "Homework", "Swimming", "Study"), rows(main));

        // On a checked row, btEditDelete deletes the item; the stale view's second click changes
        // nothing.
        View swimmingDelete = row(main, "Swimming").findViewById(R.id.btEditDelete);
        swimmingDelete.performClick();
        assertEquals(Arrays.asList("Running", "Homework", "Study"), rows(main));
        swimmingDelete.performClick();
        assertEquals(Arrays.asList("Running", "Homework", "Study"), rows(main));

        // On an unchecked row, the same button opens the edit screen filled with the row's text.
        row(main, "Homework").findViewById(R.id.btEditDelete).performClick();
        EditCheckboxActivity edit = next(main, EditCheckboxActivity.class);
        assertEquals("Homework", edit.editText.getText().toString());
    }

    @Test
    public void addingAnItemWithATagGroupsItUnderThatTag() {
        ActivityController<MainActivity> controller = start();
        MainActivity main = controller.get();
        main.findViewById(R.id.btAddCheckbox).performClick();
        AddCheckboxActivity add = next(main, AddCheckboxActivity.class);
        ViewGroup chips = add.findViewById(R.id.tagRecyclerView);
        assertEquals(Arrays.asList("Today", "House", "Company", "School", "Mart"), texts(chips, R.id.txtTag));
        // Chip index 1 is House; the item is saved with that tag when Add is pressed.
        chips.getChildAt(1).performClick();
        add.editText.setText("Milk");
        add.findViewById(R.id.btAdd).performClick();
        assertTrue(add.isFinishing());

        // The list reloads on resume: the new item goes to the top, and the counter becomes 3, the
        // two seeded unchecked items plus Milk.
        controller.pause().resume();
        assertEquals(Arrays.asList("Milk", "Study", "Homework", "Swimming", "Running"), rows(main));
        assertEquals("House", ((TextView) row(main, "Milk").findViewById(R.id.txtTag)).getText().toString());
        assertEquals("3", main.txtCountingTodo.getText().toString());
    }

    @Test
    public void emptyOrCancelledInputSavesNothing() {
        MainActivity main = start().get();
        // Waiting two seconds gets past the one-second guard against a second tap that
        // aSecondTapWithinASecondIsIgnored shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        main.findViewById(R.id.btShopping).performClick();
        main.findViewById(R.id.btAddCheckbox).performClick();
        AddCheckboxActivity add = next(main, AddCheckboxActivity.class);
        // The hint follows the selected tab, here the shopping tab.
        assertEquals("Add shopping list", add.editText.getHint().toString());
        // Enter with empty text closes the screen without saving.
        add.editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertTrue(add.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        main.findViewById(R.id.btAddCheckbox).performClick();
        add = next(main, AddCheckboxActivity.class);
        add.editText.setText("Pears");
        // Tapping the surrounding layout cancels even when text has been typed.
        add.findViewById(R.id.layout).performClick();
        assertTrue(add.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        main.findViewById(R.id.btAddCheckbox).performClick();
        add = next(main, AddCheckboxActivity.class);
        add.editText.setText("Plums");
        // Back before the keyboard handles it also closes without saving.
        add.editText.onKeyPreIme(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(add.isFinishing());
        // A new launch shows the shopping list still holding only its three seeded items.
        assertEquals(Arrays.asList("Banana", "Apple", "Melon"), rows(start().get()));
    }

    @Test
    public void editingAnItemChangesItsTextAndTag() {
        ActivityController<MainActivity> controller = start();
        MainActivity main = controller.get();
        // Tag value 3 is shown as the third chip, Company, at index 2; selectType(0) reloads the
        // list so the row reflects it.
        main.dbHelper.db.execSQL("update check_box set tag=3 where content='Study'");
        main.selectType(0);
        row(main, "Study").findViewById(R.id.btEditDelete).performClick();
        EditCheckboxActivity edit = next(main, EditCheckboxActivity.class);
        ViewGroup chips = edit.findViewById(R.id.tagRecyclerView);
        // The item's tag (Company) is shown selected.
        TextView company = chips.getChildAt(2).findViewById(R.id.txtTag);
        // The selected chip is marked by this background color.
        assertEquals(Color.parseColor("#879fff"), ((android.graphics.drawable.ColorDrawable) company.getBackground()).getColor());

        chips.getChildAt(0).performClick();
        edit.editText.setText("Read");
        // Enter with non-empty text saves the edit, unlike the empty add, which cancels.
        edit.editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        controller.pause().resume();
        assertEquals(Arrays.asList("Read", "Homework", "Swimming", "Running"), rows(main));
        assertEquals("Today", ((TextView) row(main, "Read").findViewById(R.id.txtTag)).getText().toString());
    }

    @Test
    public void darkModeUsesDarkLayoutsAndFollowsASwitch() {
        ActivityController<MainActivity> controller = start();
        MainActivity main = controller.get();
        // In light mode the tab title uses the dark text color.
        assertEquals(Color.parseColor("#2d2d2d"), main.txtTodoMenu.getCurrentTextColor());

        RuntimeEnvironment.setQualifiers("+night");
        // The configuration change with the night qualifier makes the activity set darkMode and
        // apply the dark colors without a relaunch.
        controller.configurationChange(new Configuration(main.getResources().getConfiguration()));
        assertTrue(MainActivity.darkMode);
        assertEquals(Color.parseColor("#ffffff"), main.txtTodoMenu.getCurrentTextColor());
        row(main, "Study").findViewById(R.id.btCheckbox).performClick();
        assertEquals(Arrays.asList("Homework", "Swimming", "Running", "Study"), rows(main));
        // A checked row in dark mode shows this dimmed text color.
        assertEquals(Color.parseColor("#a2a2a2"),
                ((TextView) row(main, "Study").findViewById(R.id.txtContent)).getCurrentTextColor());
    }

    @Test
    public void aSwipeBringsTheLastRowOfALongListIntoViewAndItCanBeChecked() {
        MainActivity main = start().get();
        // Swimming and Running are the checked seeds, so these clicks delete them and leave only
        // unchecked items: 2 seeds plus 25 added is 27.
        row(main, "Swimming").findViewById(R.id.btEditDelete).performClick();
        row(main, "Running").findViewById(R.id.btEditDelete).performClick();
        for (int i = 1; i <= 25; i++) {
            main.dbHelper.addItem(0, "Todo " + i, false);
        }
        main.selectType(0);
        // Idling lets the RecyclerView lay out after the reload.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup list = main.findViewById(R.id.recyclerViewTodoList);
        View last = list.getChildAt(list.getChildCount() - 1);
        String content = ((TextView) last.findViewById(R.id.txtContent)).getText().toString();
        // The last laid-out row starts below the visible area.
        assertFalse(last.getGlobalVisibleRect(new Rect()));

        int[] at = new int[2];
        list.getLocationInWindow(at);
        // Six drags, each from 10 px above the list's bottom to 10 px below its top, scroll
        // further than needed, so the list must stop at its end.
        for (int swipe = 0; swipe < 6; swipe++) {
            touch(main, MotionEvent.ACTION_DOWN, at[0] + 100, at[1] + list.getHeight() - 10);
            touch(main, MotionEvent.ACTION_MOVE, at[0] + 100, at[1] + list.getHeight() / 2f);
            touch(main, MotionEvent.ACTION_MOVE, at[0] + 100, at[1] + 10);
            touch(main, MotionEvent.ACTION_UP, at[0] + 100, at[1] + 10);
        }
        // The last row stands at the list's bottom, no further.
        assertEquals(list.getHeight(), last.getBottom() - list.getScrollY());

        View checkbox = last.findViewById(R.id.btCheckbox);
        checkbox.getLocationInWindow(at);
        // A real down and up at the checkbox's position on screen checks that the tap reaches the
        // scrolled row through touch dispatch.
        touch(main, MotionEvent.ACTION_DOWN, at[0] + 10, at[1] + 10);
        touch(main, MotionEvent.ACTION_UP, at[0] + 10, at[1] + 10);
        shadowOf(Looper.getMainLooper()).idle();
        // Checking one of the 27 unchecked items leaves 26.
        assertEquals("26", main.txtCountingTodo.getText().toString());
        assertEquals(View.VISIBLE, row(main, content).findViewById(R.id.imgDelete).getVisibility());
    }

    private static void touch(Activity activity, int action, float x, float y) {
        // Down time and event time are both 0 and meta state is 0; the event is recycled once
        // dispatched.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        activity.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void aSecondTapWithinASecondIsIgnored() {
        MainActivity main = start().get();
        main.findViewById(R.id.btTag).performClick();
        // Clicked right after the tag button, the quick-note click falls inside the one-second
        // guard, so only TagActivity is started.
        main.findViewById(R.id.btQuickNote).performClick();
        assertEquals(TagActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(main).getNextStartedActivity());

        // After exactly 1000 ms the guard has passed and the click is accepted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        main.findViewById(R.id.btQuickNote).performClick();
        assertEquals("notes.notepad.dailynote.main.quickNote.QuickNoteActivity",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
