/*
 * Collects a name for a new tag and, on confirm, passes the typed text to tagDao.addTag; blank
 * input adds nothing and the screen closes either way. The add button and a tap on the surrounding
 * layout both close with a fade-out, but only a saved tag sets RESULT_OK.
 */
package notes.notepad.dailynote.main.tag;

import android.os.Bundle;
import android.view.View;

import b2.TagDao;

import e.BaseActivity;
import e.CheckBoxDao;

import notes.notepad.dailynote.R;
import notes.notepad.dailynote.main.MainActivity;
import notes.notepad.dailynote.ui.MyEditTextView;

import s5.ConfirmKeyListener;

public class AddTagActivity extends BaseActivity {

    public static final int DEFAULT_ID = 0;

    public TagDao tagDao;
    public MyEditTextView editText;

    public void btnClick(View val) {
        if (val.getId() == R.id.btAdd) {
            saveTag();
        } else if (val.getId() == R.id.layout) {
            finish();
            overridePendingTransition(0, R.anim.activity_fade_out);
        }
    }

    /**
     * RESULT_OK is set only after addTag returns, so the caller sees it just when a non-empty
     * title was passed on.
     */
    public final void saveTag() {
        if(!editText.getText().toString().equals("")){
            tagDao.addTag(editText.getText().toString());
            setResult(RESULT_OK);
        }
        finish();
        overridePendingTransition(0, R.anim.activity_fade_out);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (MainActivity.darkMode) {
            setContentView(R.layout.dark_activity_add_tag);
        } else {
            setContentView(R.layout.activity_add_tag);
        }
        tagDao = new TagDao(this);

        editText = findViewById(R.id.editTextContent);
        editText.requestFocus();

        editText.setOnKeyListener(new ConfirmKeyListener(this, 2));
        editText.setEventListener(new CheckBoxDao(22, this));
    }
}
