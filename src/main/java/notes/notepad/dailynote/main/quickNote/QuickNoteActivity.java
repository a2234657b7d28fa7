/*
 * Edits the quick note kept in the quick_note table: onCreate reads its content into the editor
 * with the caret at the end, and onPause writes the text back with an update that has no where
 * clause, so every row receives it. The clear button opens DialogDeleteNoteActivity with request
 * code 1, and a RESULT_OK reply empties both the stored content and the editor.
 */
package notes.notepad.dailynote.main.quickNote;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.ActivityCallback;
import androidx.fragment.app.BackCallback;

import e.BaseActivity;

import j4.StatusBarUtil;

import notes.notepad.dailynote.R;
import notes.notepad.dailynote.main.MainActivity;
import notes.notepad.dailynote.ui.MyEditTextView;

public class QuickNoteActivity extends BaseActivity {

    public static final int DEFAULT_ID = 0;
    public ActivityCallback noteDbHelper;
    public MyEditTextView noteEditText;

    public void btnClick(View val) {
        if (val.getId() == R.id.btnBack) {
            finish();
            overridePendingTransition(0, R.anim.activity_fade_out);
        } else if(val.getId() == R.id.btnClear){
            Intent intent = new Intent(this, DialogDeleteNoteActivity.class);
            // Request code 1 must match the check in onActivityResult.
            startActivityForResult(intent, 1);
            overridePendingTransition(R.anim.activity_fade_in, 0);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closing the dialog without deleting sets no result, so it arrives as RESULT_CANCELED and
        // the note is kept.
        if(resultCode == RESULT_OK && requestCode == 1){
            ((SQLiteDatabase) noteDbHelper.value).execSQL("update quick_note set content=?", new String[]{""});
            noteEditText.setText("");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String statusBarColor;
        if (MainActivity.darkMode) {
            setContentView(R.layout.dark_activity_quick_note);
            statusBarColor = "#373737";
        } else {
            setContentView(R.layout.activity_quick_note);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            statusBarColor = "#ffffff";
        }
        StatusBarUtil.setStatusBarColor(QuickNoteActivity.this, statusBarColor);
        noteDbHelper = new ActivityCallback(this);
        noteEditText = findViewById(R.id.editTextContent);

        String noteString = null;
        Cursor cursor = ((SQLiteDatabase) noteDbHelper.value).rawQuery("select*from quick_note", null);
        // Keeps the content of the last row read; with an empty table noteString stays null.
        while (cursor.moveToNext()) {
            noteString = cursor.getString(cursor.getColumnIndex("content"));
        }
        cursor.close();
        noteEditText.setText(noteString);
        noteEditText.requestFocus();
        if (noteEditText.getText() != null) {
            noteEditText.setSelection(noteEditText.getText().length());
        }

        getBackDispatcher().addCallback(this, new BackCallback(this, true, 3));
    }

    @Override
    public final void onPause() {
        // Saving here covers both leaving via back or finish and being sent to the background, so
        // no other path needs its own save.
        super.onPause();
        ((SQLiteDatabase) noteDbHelper.value).execSQL("update quick_note set content=?", new String[]{noteEditText.getText().toString()});
    }
}
