/*
 * Renames the tag whose id arrives in the "selectedTagId" extra: onCreate loads that row and shows
 * its title with the caret after the last character, and updateTag writes the edited title back
 * with an update keyed on tag_id. Empty text leaves the title untouched and closes without a
 * result.
 */
package notes.notepad.dailynote.main.tag;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.ActivityCallback;

import b2.TagDao;

import e.BaseActivity;
import e.SqlStrings;

import notes.notepad.dailynote.R;
import notes.notepad.dailynote.main.MainActivity;
import notes.notepad.dailynote.ui.MyEditTextView;

import o5.Tag;

import s5.ConfirmKeyListener;

public class EditTagActivity extends BaseActivity {

    public static final int DEFAULT_ID = 0;

    public MyEditTextView editText;
    /**
     * 0 when the extra is absent, and that id is then used in both the lookup and the update.
     */
    public int tagId = DEFAULT_ID;

    public TagDao tagDao;

    public void btnClick(View val) {
        if (val.getId() == R.id.btnEdit) {
            updateTag();
        } else if (val.getId() == R.id.layout) {
            finish();
            overridePendingTransition(0, R.anim.activity_fade_out);
        }
    }

    public final void updateTag() {
        if(!editText.getText().toString().equals("")){
            String[] args = {editText.getText().toString(), Integer.toString(tagId)};
            tagDao.db.execSQL("update tag set title=? where tag_id=?", args);
            setResult(RESULT_OK);
        }
        finish();
        overridePendingTransition(0, R.anim.activity_fade_out);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (MainActivity.darkMode) {
            setContentView(R.layout.dark_activity_edit_tag);
        } else {
            setContentView(R.layout.activity_edit_tag);
        }
        tagDao = new TagDao(this);

        editText = findViewById(R.id.editTextContent);
        editText.requestFocus();

        Intent intent = getIntent();
        tagId = intent.getIntExtra("selectedTagId", DEFAULT_ID);
        Tag item = new Tag();
        String query = SqlStrings.concat("select*from tag where tag_id=", tagId);
        Cursor cursor = tagDao.db.rawQuery(query, null);
        // The last matching row wins; with no match item stays a fresh Tag.
        while (cursor.moveToNext()) {
            item = TagDao.fromCursor(cursor);
        }
        cursor.close();
        editText.setText(item.title);
        // Placing the selection at the length puts the caret at the end; e.g. title "Work" gives
        // position 4.
        int textLength = item.title.length();
        editText.setSelection(textLength);

        editText.setOnKeyListener(new ConfirmKeyListener(this, 3));
        editText.setEventListener(new ActivityCallback(this, 0));
    }
}
