/*
 * Holds the views of one checkbox-list row and handles its taps. The checkbox button flips the row
 * item's completed flag in the check_box table. The edit/delete button deletes a completed item or
 * opens EditCheckboxActivity for an open one. The item is read from the adapter's items by adapter
 * position, and writes go through the adapter's dbHelper cast to CheckBoxDao, so the holder needs
 * an adapter built by the checkbox-list constructor. After each database write it calls
 * refreshCounts on the MainActivity in the adapter's activityRef; this class never changes items
 * itself.
 */
package adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.ActivityCallback;
import androidx.recyclerview.widget.RecyclerView;

import e.CheckBoxDao;

import notes.notepad.dailynote.R;
import notes.notepad.dailynote.main.MainActivity;
import notes.notepad.dailynote.main.checkbox.EditCheckboxActivity;
import notes.notepad.dailynote.ui.MyTextView;
import o5.CheckBoxItem;

public final class CheckboxViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    public final NoteItemAdapter adapter;
    public final ImageView checkBoxImage;
    public final MyTextView contentText;
    public final ImageView deleteImage;
    public final ImageView editImage;
    public final MyTextView tagText;

    public CheckboxViewHolder(NoteItemAdapter noteItemAdapter, View itemView) {
        super(itemView);
        this.adapter = noteItemAdapter;
        this.checkBoxImage = itemView.findViewById(R.id.imgCheckbox);
        this.contentText = itemView.findViewById(R.id.txtContent);
        this.tagText = itemView.findViewById(R.id.txtTag);
        this.editImage = itemView.findViewById(R.id.imgEdit);
        this.deleteImage = itemView.findViewById(R.id.imgDelete);
        // Only these two buttons and the whole row get listeners, and onClick tells the buttons
        // apart by view id.
        itemView.findViewById(R.id.btCheckbox).setOnClickListener(this);
        itemView.findViewById(R.id.btEditDelete).setOnClickListener(this);
        itemView.setOnLongClickListener(this);
    }

    public final void onClick(View view) {
        NoteItemAdapter noteItemAdapter = this.adapter;
        if (view.getId() == R.id.btCheckbox) {
            try {
                // A row with no adapter position (-1) makes get throw, and the tap is then
                // dropped.
                CheckBoxItem checkBoxItem = (CheckBoxItem) noteItemAdapter.items.get(getAdapterPosition());
                if (checkBoxItem.completed) {
                    CheckBoxDao checkBoxDao = (CheckBoxDao) noteItemAdapter.dbHelper;
                    // The flag is bound as the text "false" or "true" from Boolean.toString, so a
                    // completed item goes back to open and an open one becomes completed.
                    checkBoxDao.db.execSQL("update check_box set is_completed=? where check_box_id=?", new String[]{Boolean.toString(false), Integer.toString(checkBoxItem.id)});
                } else {
                    CheckBoxDao checkBoxDao = (CheckBoxDao) noteItemAdapter.dbHelper;
                    checkBoxDao.db.execSQL("update check_box set is_completed=? where check_box_id=?", new String[]{Boolean.toString(true), Integer.toString(checkBoxItem.id)});
                }
                // activityRef must hold an ActivityCallback whose value is the MainActivity, or
                // this cast throws.
                MainActivity mainActivity = (MainActivity) ((ActivityCallback) noteItemAdapter.activityRef).value;
                mainActivity.refreshCounts();
                return;
            } catch (IndexOutOfBoundsException e) {
                return;
            }
        }
        if (view.getId() != R.id.btEditDelete) {
            return;
        }
        CheckBoxItem checkBoxItem;
        try {
            checkBoxItem = (CheckBoxItem) noteItemAdapter.items.get(getAdapterPosition());
        } catch (IndexOutOfBoundsException e) {
            // A tap on a row that a reload has let go of (position -1) is ignored.
            return;
        }
        // The same button deletes when the item is completed, which matches the adapter showing
        // the delete icon only on completed rows.
        if (checkBoxItem.completed) {
            CheckBoxDao checkBoxDao = (CheckBoxDao) noteItemAdapter.dbHelper;
            checkBoxDao.db.execSQL("delete from check_box where check_box_id=?", new String[]{Integer.toString(checkBoxItem.id)});
            MainActivity mainActivity = (MainActivity) ((ActivityCallback) noteItemAdapter.activityRef).value;
            mainActivity.refreshCounts();
            return;
        }
        ActivityCallback activityCallback = (ActivityCallback) noteItemAdapter.activityRef;
        Intent intent = new Intent((MainActivity) activityCallback.value, EditCheckboxActivity.class);
        // EditCheckboxActivity receives the item's id under the key checkBoxId.
        intent.putExtra("checkBoxId", checkBoxItem.id);
        ((MainActivity) activityCallback.value).startActivity(intent);
        ((MainActivity) activityCallback.value).overridePendingTransition(R.anim.activity_fade_in, 0);
    }

    /**
     * Returning true consumes the long press, so nothing else reacts to it.
     */
    public final boolean onLongClick(View view) {
        return true;
    }
}
