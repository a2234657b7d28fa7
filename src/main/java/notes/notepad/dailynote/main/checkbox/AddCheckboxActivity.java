/*
 * Shows an input screen for a new checklist entry above a horizontal row of tags, and on confirm
 * inserts the typed text into the check_box table along with the current list type and tagId. Tag
 * rows flagged is_selected='true' are reset to 'false' on creation and again on destruction, so
 * each visit starts and ends with no tag marked. onResume reloads the tag list so changes made
 * while paused appear.
 */
package notes.notepad.dailynote.main.checkbox;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b2.TagDao;

import e.BaseActivity;
import e.CheckBoxDao;

import j4.StatusBarUtil;

import java.util.ArrayList;

import notes.notepad.dailynote.R;
import notes.notepad.dailynote.main.MainActivity;
import notes.notepad.dailynote.ui.MyEditTextView;

import s5.ConfirmKeyListener;
import s5.TagListAdapter;

public class AddCheckboxActivity extends BaseActivity {

    public static final int DEFAULT_ID = 0;

    public TagDao tagDao;
    public MyEditTextView editText;
    /**
     * Starts at 0; addCheckbox writes whatever value it holds at the moment of the insert.
     */
    public int tagId = DEFAULT_ID;
    public TagListAdapter adapter;
    public CheckBoxDao checkBoxDao;

    public void btnClick(View val) {
        if (val.getId() == R.id.btAdd) {
            addCheckbox();
        } else if (val.getId() == R.id.layout) {
            finish();
            overridePendingTransition(0, R.anim.activity_fade_out);
        }
    }

    /**
     * Blank input inserts nothing and sets no result, yet the screen still closes; only a real
     * insert reports RESULT_OK to the caller.
     */
    public final void addCheckbox() {
        if(!editText.getText().toString().equals("")){
            // Values bind in placeholder order content, type, tag; e.g. "milk" with currentType 1
            // and tagId 3 becomes ("milk", "1", "3").
            String[] args = {editText.getText().toString(), Integer.toString(MainActivity.currentType), Integer.toString(tagId)};
            checkBoxDao.db.execSQL("insert into check_box(content, type, tag) values(?, ?, ?)", args);
            setResult(RESULT_OK);
        }
        finish();
        overridePendingTransition(0, R.anim.activity_fade_out);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (MainActivity.darkMode) {
            setContentView(R.layout.dark_activity_add_checkbox);
        }else{
            setContentView(R.layout.activity_add_checkbox);
        }
        StatusBarUtil.setStatusBarColor(AddCheckboxActivity.this, "#000000");
        tagDao = new TagDao(this);
        tagDao.db.execSQL("update tag set is_selected='false' where is_selected='true'");
        checkBoxDao = new CheckBoxDao(this, 20);

        editText = findViewById(R.id.editTextContent);
        editText.requestFocus();

        adapter = new TagListAdapter(this);
        RecyclerView recyclerView = findViewById(R.id.tagRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.onItemClickListener = new TagDao(25, this);
        editText.setOnKeyListener(new ConfirmKeyListener(this, 0));
        editText.setEventListener(new CheckBoxDao(21, this));

        ImageView btnAdd = findViewById(R.id.btAdd);
        // Type 1 swaps in the shopping-list icon and hint; any other type keeps the layout
        // defaults.
        if(MainActivity.currentType == 1){
            btnAdd.setImageResource(R.drawable.ic_add_shopping_items);
            editText.setHint("Add shopping list");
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
        // The clear runs on the old list, which is then replaced by a fresh copy of getAll.
        ArrayList list = new ArrayList<>(tagDao.getAll());
        adapter.items.clear();
        adapter.items = list;
        adapter.notifyDataSetChanged();
    }
}
