/*
 * Reads and writes the tag table through a writable database opened by NoteDatabaseHelper, turning
 * rows into Tag objects with fromCursor, and doubles as an IME-back and tag-click listener holding
 * an activity. Rows are listed by rank, which addTag sets one past the current maximum;
 * setSelected and the selection column store booleans as the text 'true' or 'false'.
 */
package b2;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.gms.internal.ads.NoteDatabaseHelper;

import java.util.ArrayList;

import notes.notepad.dailynote.R;
import notes.notepad.dailynote.main.checkbox.AddCheckboxActivity;
import notes.notepad.dailynote.ui.MyEditTextView;

import o5.Tag;

import s5.TagListAdapter;

/**
 * The (Context) form is the tag DAO. The (int, Object) form keeps an activity in value: kind 25
 * takes a tag chip click in AddCheckboxActivity, 26 closes EditCheckboxActivity when back is
 * pressed over the keyboard, 27 holds the TagActivity.
 */
public final class TagDao implements MyEditTextView.EventListener, TagListAdapter.OnItemClickListener {
    /**
     * Null in the (int, Object) form, so only the Context form may call the query methods.
     */
    public SQLiteDatabase db;
    public Object value;

    public TagDao(Context context) {
        this.db = new NoteDatabaseHelper(context, 0).getWritableDatabase();
    }

    public TagDao(int kind, Object value) {
        this.value = value;
    }

    /**
     * The new tag goes last.
     */
    public final void addTag(String title) {
        // ifnull makes the first tag rank 1 on an empty table; with ranks 1, 2 and 5 the new tag
        // gets 6.
        db.execSQL("insert into tag(title, rank) values(?, (select ifnull(max(rank), 0) + 1 from tag))", new String[]{title});
    }

    public final ArrayList<Tag> getAll() {
        ArrayList<Tag> tags = new ArrayList<>();
        Cursor cursor = db.rawQuery("select*from tag order by rank", null);
        while (cursor.moveToNext()) {
            tags.add(fromCursor(cursor));
        }
        cursor.close();
        return tags;
    }

    public final void setSelected(int tagId, boolean selected) {
        // Boolean.toString writes the same 'true'/'false' text that the column default and
        // fromCursor expect.
        db.execSQL("update tag set is_selected=? where tag_id=?", new String[]{Boolean.toString(selected), Integer.toString(tagId)});
    }

    public static Tag fromCursor(Cursor cursor) {
        Tag tag = new Tag();
        tag.id = cursor.getInt(cursor.getColumnIndex("tag_id"));
        tag.title = cursor.getString(cursor.getColumnIndex("title"));
        // parseBoolean yields false for anything but 'true' (ignoring case), including null.
        tag.isSelected = Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("is_selected")));
        tag.rank = cursor.getInt(cursor.getColumnIndex("rank"));
        return tag;
    }

    @Override
    public final void onImeBack() {
        // Throws ClassCastException unless value is an Activity.
        Activity activity = (Activity) value;
        activity.finish();
        activity.overridePendingTransition(0, R.anim.activity_fade_out);
    }

    @Override
    public final void onItemClick(int tagId) {
        ((AddCheckboxActivity) value).tagId = tagId;
    }
}
