/*
 * Covers the tag list screen, the add and rename tag screens, and the quick note with its delete
 * dialog, all opened from MainActivity through the helpers shared with MainScreenTest. Each child
 * screen is built from the intent its parent started. Changes appear in the parent only after a
 * resume, or after selectType on the main screen. The note's clearing depends on the dialog's
 * result being passed back to it.
 */
package notes.notepad.dailynote.main;

import static notes.notepad.dailynote.main.MainScreenTest.next;
import static notes.notepad.dailynote.main.MainScreenTest.row;
import static notes.notepad.dailynote.main.MainScreenTest.rows;
import static notes.notepad.dailynote.main.MainScreenTest.start;
import static notes.notepad.dailynote.main.MainScreenTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Arrays;

import notes.notepad.dailynote.R;
import notes.notepad.dailynote.main.quickNote.DialogDeleteNoteActivity;
import notes.notepad.dailynote.main.quickNote.QuickNoteActivity;
import notes.notepad.dailynote.main.tag.AddTagActivity;
import notes.notepad.dailynote.main.tag.EditTagActivity;
import notes.notepad.dailynote.main.tag.TagActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TagAndNoteScreensTest {

    /**
     * Clicks the tag button on the main screen and builds TagActivity from the intent that click
     * started.
     */
    static ActivityController<TagActivity> openTags(MainActivity main) {
        main.findViewById(R.id.btTag).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(TagActivity.class, intent).setup();
    }

    @Test
    public void tagsScreenListsDeletesAndCloses() {
        MainActivity main = start().get();
        // Tag 1 is the first tag, Today, so Study carries Today until that tag is deleted.
        main.dbHelper.db.execSQL("update check_box set tag=1 where content='Study'");
        TagActivity tags = openTags(main).get();
        ViewGroup list = tags.findViewById(R.id.tagRecyclerView);
        assertEquals(Arrays.asList("Today", "House", "Company", "School", "Mart"), texts(list, R.id.txtTag));
        // The first and second rows get different backgrounds, so neighbouring rows can be told
        // apart.
        assertEquals(Color.parseColor("#f8f8f8"), ((ColorDrawable) list.getChildAt(0).findViewById(R.id.layout).getBackground()).getColor());
        assertEquals(Color.parseColor("#ffffff"), ((ColorDrawable) list.getChildAt(1).findViewById(R.id.layout).getBackground()).getColor());

        View todayDelete = list.getChildAt(0).findViewById(R.id.btnDelete);
        todayDelete.performClick();
        assertEquals(Arrays.asList("House", "Company", "School", "Mart"), texts(list, R.id.txtTag));
        // The view of the deleted row ignores a second click.
        todayDelete.performClick();
        assertEquals(Arrays.asList("House", "Company", "School", "Mart"), texts(list, R.id.txtTag));
        main.selectType(0);
        // After the reload, Study shows no tag, so deleting a tag also clears it from the items
        // that used it.
        assertEquals("", ((TextView) row(main, "Study").findViewById(R.id.txtTag)).getText().toString());

        tags.onBackPressed();
        assertTrue(tags.isFinishing());
    }

    @Test
    public void addingAndRenamingTags() {
        MainActivity main = start().get();
        ActivityController<TagActivity> controller = openTags(main);
        TagActivity tags = controller.get();
        tags.findViewById(R.id.btAddTag).performClick();
        AddTagActivity add = next(tags, AddTagActivity.class);
        add.editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // Enter with an empty name ends the add screen with RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(add).getResultCode());
        tags.findViewById(R.id.btAddTag).performClick();
        add = next(tags, AddTagActivity.class);
        add.editText.setText("Gym");
        add.editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertTrue(add.isFinishing());
        // The resume reloads the tags, and Gym is added last.
        controller.pause().resume();
        ViewGroup list = tags.findViewById(R.id.tagRecyclerView);
        assertEquals(Arrays.asList("Today", "House", "Company", "School", "Mart", "Gym"), texts(list, R.id.txtTag));

        list.getChildAt(1).findViewById(R.id.btnEditTag).performClick();
        EditTagActivity edit = next(tags, EditTagActivity.class);
        assertEquals("House", edit.editText.getText().toString());
        // The cursor is placed at the end of the current name, "House" being 5 characters.
        assertEquals(5, edit.editText.getSelectionStart());
        edit.editText.setText("Home");
        edit.findViewById(R.id.btnEdit).performClick();
        controller.pause().resume();
        assertEquals("Home", texts(list, R.id.txtTag).get(1));

        tags.findViewById(R.id.btAddTag).performClick();
        add = next(tags, AddTagActivity.class);
        add.editText.setText("Unsaved");
        // Tapping outside the field discards the name, so there are still six tags.
        add.findViewById(R.id.layout).performClick();
        assertTrue(add.isFinishing());
        controller.pause().resume();
        assertEquals(6, list.getChildCount());
    }

    @Test
    public void quickNoteKeepsTextAndClearsOnlyAfterDelete() {
        MainActivity main = start().get();
        main.findViewById(R.id.btQuickNote).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        ActivityController<QuickNoteActivity> controller = Robolectric.buildActivity(QuickNoteActivity.class, intent).setup();
        QuickNoteActivity note = controller.get();
        note.noteEditText.setText("buy stamps");
        // The activity is destroyed completely, and the rebuilt one has to restore the text from
        // saved storage.
        controller.pause().stop().destroy();

        controller = Robolectric.buildActivity(QuickNoteActivity.class, intent).setup();
        note = controller.get();
        assertEquals("buy stamps", note.noteEditText.getText().toString());
        // The cursor is placed after the restored text, "buy stamps" being 10 characters.
        assertEquals(10, note.noteEditText.getSelectionStart());

        note.findViewById(R.id.btnClear).performClick();
        DialogDeleteNoteActivity dialog = next(note, DialogDeleteNoteActivity.class);
        dialog.findViewById(R.id.btnClose).performClick();
        assertTrue(dialog.isFinishing());
        // Close without delete returns RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(dialog).getResultCode());

        note.findViewById(R.id.btnClear).performClick();
        // The second dialog is built from the for-result request so its answer can be handed back
        // through receiveResult.
        Intent request = shadowOf(note).getNextStartedActivityForResult().intent;
        dialog = Robolectric.buildActivity(DialogDeleteNoteActivity.class, request).setup().get();
        dialog.findViewById(R.id.btnDelete).performClick();
        dialog.findViewById(R.id.btnClose).performClick();
        // The result is OK only because delete was pressed before close.
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
        shadowOf(note).receiveResult(request, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        // The note clears its text only on receiving the OK result.
        assertEquals("", note.noteEditText.getText().toString());
    }
}
