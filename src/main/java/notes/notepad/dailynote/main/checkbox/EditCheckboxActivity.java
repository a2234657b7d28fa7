/*
 * Lets the user change an existing checklist entry: it loads the row whose check_box_id arrives in
 * the "checkBoxId" extra, fills the input with its content, marks its tag selected, and on confirm
 * writes the new content and tagId back to that row. tagId is taken from the loaded row before it
 * is used to pre-select the tag and in the update, so leaving the tag alone keeps it. Selection
 * flags are cleared when the screen is destroyed, and the tag list is reloaded on each resume.
 */
package notes.notepad.dailynote.main.checkbox;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.ActivityCallback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b2.TagDao;

import e.BaseActivity;
import e.CheckBoxDao;
import e.SqlStrings;

import j4.StatusBarUtil;

import java.util.ArrayList;

import notes.notepad.dailynote.R;
import notes.notepad.dailynote.main.MainActivity;
import notes.notepad.dailynote.ui.MyEditTextView;

import o5.CheckBoxItem;

import s5.ConfirmKeyListener;
import s5.TagListAdapter;

public class EditCheckboxActivity extends BaseActivity {

    public static final int DEFAULT_ID = 0;

    public TagDao tagDao;
    public MyEditTextView editText;
    /**
     * Stays 0 when the extra is missing, and the lookup then asks for check_box_id 0.
     */
    public int checkBoxId = DEFAULT_ID;
    public int tagId;
    public TagListAdapter adapter;
    public CheckBoxDao checkBoxDao;

    public void btnClick(View val) {
        if (val.getId() == R.id.btnEdit) {
            updateCheckbox();
        } else if (val.getId() == R.id.layout) {
            finish();
            overridePendingTransition(0, R.anim.activity_fade_out);
        }
    }

    /**
     * Empty text is ignored: the row keeps its old content, no result is set, and the screen
     * closes anyway.
     */
    public final void updateCheckbox() {
        if (!editText.getText().toString().equals("")) {
            // Order matches the placeholders content, tag, check_box_id; e.g. "eggs" in row 7 with
            // tag 2 gives ("eggs", "2", "7").
            String[] args = {editText.getText().toString(), Integer.toString(tagId), Integer.toString(checkBoxId)};
            checkBoxDao.db.execSQL("update check_box set content=?, tag=? where check_box_id=?", args);
            setResult(RESULT_OK);
        }
        finish();
        overridePendingTransition(0, R.anim.activity_fade_out);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (MainActivity.darkMode) {
            setContentView(R.layout.dark_activity_edit_checkbox);
        } else {
            setContentView(R.layout.activity_edit_checkbox);
        }
        StatusBarUtil.setStatusBarColor(EditCheckboxActivity.this, "#000000");
        tagDao = new TagDao(this);

        Intent intent = getIntent();
        checkBoxId = intent.getIntExtra("checkBoxId", DEFAULT_ID);

        checkBoxDao = new CheckBoxDao(this, 20);
        CheckBoxItem item = new CheckBoxItem();
        String query = SqlStrings.concat("select*from check_box where check_box_id=", checkBoxId);
        Cursor cursor = checkBoxDao.db.rawQuery(query, null);
        // If several rows matched, the last one wins; if none did, item stays the blank
        // CheckBoxItem built above.
        while (cursor.moveToNext()) {
            item = CheckBoxDao.fromCursor(cursor);
        }
        cursor.close();

        tagId = item.tagId;

        editText = findViewById(R.id.editTextContent);
        editText.setText(item.content);
        editText.requestFocus();

        // Must come after tagId is read from the row, so the list shows the entry's current tag as
        // selected.
        tagDao.setSelected(tagId, true);

        this.adapter = new TagListAdapter(this);
        RecyclerView recyclerView = findViewById(R.id.tagRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.onItemClickListener = new ActivityCallback(this, 0);

        editText.setOnKeyListener(new ConfirmKeyListener(this, 1));
        editText.setEventListener(new TagDao(26, this));

        ImageView btnEdit = findViewById(R.id.btnEdit);
        if (MainActivity.currentType == 1) {
            btnEdit.setImageResource(R.drawable.ic_edit_shopping_items);
            editText.setHint("Edit shopping list");
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        tagDao.db.execSQL("update tag set is_selected='false' where is_selected='true'");
    }

    @Override
    public final void onResume() {
        super.onResume();
        ArrayList list = new ArrayList<>(tagDao.getAll());
        adapter.items.clear();
        adapter.items = list;
        adapter.notifyDataSetChanged();
    }
}
