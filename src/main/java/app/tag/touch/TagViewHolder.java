/*
 * Binds one tag row by holding its layout and label. It wires the delete and edit buttons to
 * onClick and the rank handle to a DragStartListener. Delete unlinks the tag from check_box rows
 * and deletes the tag row, then reloads every tag into the activity's sort adapter and redraws the
 * list. Edit stores the tag id on the activity and opens EditTagActivity with it.
 */
package app.tag.touch;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import adapter.NoteItemAdapter;

import b2.TagDao;

import o5.Tag;

import notes.notepad.dailynote.R;
import notes.notepad.dailynote.main.tag.EditTagActivity;
import notes.notepad.dailynote.main.tag.TagActivity;
import notes.notepad.dailynote.ui.MyTextView;

import java.util.ArrayList;

public final class TagViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final NoteItemAdapter adapter;
    public final LinearLayout layout;
    public final MyTextView tagText;

    public TagViewHolder(NoteItemAdapter noteItemAdapter, View view) {
        super(view);
        this.adapter = noteItemAdapter;
        this.layout = view.findViewById(R.id.layout);
        this.tagText = view.findViewById(R.id.txtTag);
        view.findViewById(R.id.btnDelete).setOnClickListener(this);
        view.findViewById(R.id.btnEditTag).setOnClickListener(this);
        view.findViewById(R.id.btnEditRank).setOnTouchListener(new DragStartListener(this));
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int id = view.getId();
        NoteItemAdapter noteItemAdapter = this.adapter;
        if (id == R.id.btnDelete) {
            // The adapter's activityRef must wrap the TagActivity, whose selectedTagId both
            // buttons write.
            TagActivity tagActivity = (TagActivity) ((TagDao) noteItemAdapter.activityRef).value;
            try {
                tagActivity.selectedTagId = ((Tag) noteItemAdapter.items.get(getAdapterPosition())).id;
            } catch (IndexOutOfBoundsException e) {
                // A second tap on a row that the reload below let go of (position -1) is ignored.
                return;
            }
            int tagId = tagActivity.selectedTagId;
            // Check boxes are unlinked first by setting their tag to 0, so none still refers to
            // the tag being deleted.
            tagActivity.checkBoxDao.db.execSQL("update check_box set tag=0 where tag=?", new String[]{Integer.toString(tagId)});
            tagActivity.tagDao.db.execSQL("delete from tag where tag_id=?", new String[]{Integer.toString(tagId)});
            // The reload takes a fresh list from the DAO; the adapter's old list is cleared before
            // the field is swapped for it.
            ArrayList<Tag> tags = new ArrayList<>(tagActivity.tagDao.getAll());
            NoteItemAdapter sortAdapter = tagActivity.tagSortAdapter;
            sortAdapter.items.clear();
            sortAdapter.items = tags;
            tagActivity.tagSortAdapter.notifyDataSetChanged();
            return;
        }
        if (view.getId() == R.id.btnEditTag) {
            TagActivity editActivity = (TagActivity) ((TagDao) noteItemAdapter.activityRef).value;
            editActivity.selectedTagId = ((Tag) noteItemAdapter.items.get(getAdapterPosition())).id;
            Intent intent = new Intent(editActivity, EditTagActivity.class);
            // The id travels as the "selectedTagId" extra, so the editor receives the same tag
            // chosen here.
            intent.putExtra("selectedTagId", editActivity.selectedTagId);
            editActivity.startActivity(intent);
        }
    }
}
