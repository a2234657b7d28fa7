/*
 * Key listener for the add and edit screens that makes Enter submit, calling the screen's save or
 * update method chosen by kind; the activity must be the type that kind expects, or the cast
 * fails.
 */
package s5;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import notes.notepad.dailynote.main.checkbox.AddCheckboxActivity;
import notes.notepad.dailynote.main.checkbox.EditCheckboxActivity;
import notes.notepad.dailynote.main.tag.AddTagActivity;
import notes.notepad.dailynote.main.tag.EditTagActivity;

/**
 * Enter confirms the screen's input: kind 0 adds an item, 1 updates it, 2 adds a tag, 3 updates it.
 */
public final class ConfirmKeyListener implements View.OnKeyListener {
    public final Activity activity;
    public final int kind;

    public ConfirmKeyListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // Acting on key-down alone runs the save once per press; the matching key-up and all other
        // keys return false and pass on.
        if (keyCode != KeyEvent.KEYCODE_ENTER || event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        switch (kind) {
            case 0:
                ((AddCheckboxActivity) activity).addCheckbox();
                break;
            case 1:
                ((EditCheckboxActivity) activity).updateCheckbox();
                break;
            case 2:
                ((AddTagActivity) activity).saveTag();
                break;
            default:
                ((EditTagActivity) activity).updateTag();
                break;
        }
        // Consuming the Enter press keeps the view from handling it itself.
        return true;
    }
}
