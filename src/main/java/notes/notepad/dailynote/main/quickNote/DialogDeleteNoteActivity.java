/*
 * Asks to confirm clearing the quick note: the delete button returns RESULT_OK with extra "type"
 * set to "delete", while the close button or a tap on the background layout closes without setting
 * a result.
 */
package notes.notepad.dailynote.main.quickNote;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.internal.ads.DoubleTapGuard;

import e.BaseActivity;

import notes.notepad.dailynote.R;
import notes.notepad.dailynote.main.MainActivity;

public class DialogDeleteNoteActivity extends BaseActivity {
    public DoubleTapGuard deleteGuard;

    public void btnClick(View v){
        // Every click passes through deleteGuard first, and a rejected tap is dropped before any
        // button is handled; the guard is created in onCreate, so clicks depend on onCreate having
        // run.
        if(!deleteGuard.allowTap()) return;
        if (v.getId() == R.id.btnClose) {
            closeDialog();
        } else if (v.getId() == R.id.layout) {
            closeDialog();
        } else if (v.getId() == R.id.btnDelete) {
            Intent data = new Intent();
            data.putExtra("type", "delete");
            setResult(RESULT_OK, data);
            closeDialog();
        }
    }

    public final void closeDialog(){
        finish();
        overridePendingTransition(0, R.anim.activity_fade_out);
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deleteGuard = new DoubleTapGuard();
        if(MainActivity.darkMode){
            setContentView(R.layout.dark_activity_dialog_delete_quick_note);
        } else {
            setContentView(R.layout.activity_dialog_delete_quick_note);
        }
    }
}
