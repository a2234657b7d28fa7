/*
 * Holds one of three things, depending on the constructor: a writable database for reading and
 * inserting check_box rows, an activity to close on IME back, or a GestureDetector for the touch
 * helper. Rows become CheckBoxItem through fromCursor. Queries filter on the text 'false' for open
 * items and on the static MainActivity.currentType, so that value must be set before getItemsByTag
 * is called.
 */
package e;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.GestureDetector;

import androidx.recyclerview.widget.ItemTouchHelper;

import com.google.android.gms.internal.ads.NoteDatabaseHelper;

import java.util.ArrayList;

import notes.notepad.dailynote.R;
import notes.notepad.dailynote.main.MainActivity;
import notes.notepad.dailynote.ui.MyEditTextView;

import o5.CheckBoxItem;

/**
 * Kind 20 is the check_box DAO. Kinds 21 and 22 close the activity in value when back is pressed
 * over the keyboard. The (Context, ItemTouchHelperGestureListener, int) form keeps the touch
 * helper's gesture detector.
 */
public final class CheckBoxDao implements MyEditTextView.EventListener {
    public SQLiteDatabase db;
    public Object value;
    public GestureDetector gestureDetector;

    public CheckBoxDao(Context context, int kind) {
        this.db = new NoteDatabaseHelper(context, 0).getWritableDatabase();
    }

    public CheckBoxDao(int kind, Object value) {
        this.value = value;
    }

    public CheckBoxDao(Context context, ItemTouchHelper.ItemTouchHelperGestureListener listener, int kind) {
        // The detector passes touch events to the given listener and is built on the constructing
        // thread, which needs a Looper.
        this.gestureDetector = new GestureDetector(context, listener);
    }

    public final void addItem(int type, String content, boolean completed) {
        // rank is left out so the insert trigger sets it to the new id, putting the item first in
        // rank-descending lists.
        db.execSQL("insert into check_box(content, type, is_completed) values(?, ?, ?)",
                new String[]{content, Integer.toString(type), Boolean.toString(completed)});
    }

    /**
     * The open items of the current type with this tag, newest first.
     */
    public final ArrayList getItemsByTag(int tagId) {
        ArrayList items = new ArrayList<>();
        // 'false' matches what Boolean.toString(false) and the column default write.
        Cursor cursor = db.rawQuery("select*from check_box where is_completed='false' and type=? and tag=? order by rank desc",
                new String[]{Integer.toString(MainActivity.currentType), Integer.toString(tagId)});
        while (cursor.moveToNext()) {
            items.add(fromCursor(cursor));
        }
        cursor.close();
        return items;
    }

    public static CheckBoxItem fromCursor(Cursor cursor) {
        CheckBoxItem item = new CheckBoxItem();
        // Column indexes are looked up by name, so the column order of select* doesn't matter.
        item.id = cursor.getInt(cursor.getColumnIndex("check_box_id"));
        item.content = cursor.getString(cursor.getColumnIndex("content"));
        item.type = cursor.getInt(cursor.getColumnIndex("type"));
        item.tagId = cursor.getInt(cursor.getColumnIndex("tag"));
        item.completed = Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("is_completed")));
        item.rank = cursor.getInt(cursor.getColumnIndex("rank"));
        return item;
    }

    @Override
    public final void onImeBack() {
        // Throws ClassCastException unless the (int, Object) form was given an Activity.
        Activity activity = (Activity) value;
        activity.finish();
        activity.overridePendingTransition(0, R.anim.activity_fade_out);
    }
}
