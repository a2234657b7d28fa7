/*
 * Shows tags as clickable chips and keeps the selection in the database: a click clears every
 * selected tag, marks the clicked one, reloads items from the table and rebinds. Colours come from
 * the static MainActivity.currentType and darkMode at bind time, so chips follow those values only
 * when rebound.
 */
package s5;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import b2.TagDao;

import java.util.ArrayList;

import notes.notepad.dailynote.R;
import notes.notepad.dailynote.main.MainActivity;
import notes.notepad.dailynote.ui.MyTextView;

import o5.Tag;

/**
 * Tag chips of the add and edit item screens. A click selects that tag alone and tells the
 * listener its id.
 */
public final class TagListAdapter extends RecyclerView.Adapter {
    public final TagDao tagDao;
    /**
     * Empty until filled from TagDao.getAll; a click replaces it with a fresh query result.
     */
    public ArrayList items = new ArrayList();
    public OnItemClickListener onItemClickListener;

    public TagListAdapter(Context context) {
        this.tagDao = new TagDao(context);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Tag tag = (Tag) items.get(position);
        MyTextView chip = ((ChipHolder) holder).chip;
        chip.setText(tag.title);
        if (tag.isSelected) {
            // Selected chips take a colour chosen by whether currentType is 1; unselected ones
            // follow darkMode.
            chip.setBackgroundColor(Color.parseColor(MainActivity.currentType == 1 ? "#fb6e6e" : "#879fff"));
            chip.setTextColor(Color.parseColor("#ffffff"));
        } else if (MainActivity.darkMode) {
            chip.setBackgroundColor(Color.parseColor("#313131"));
            chip.setTextColor(Color.parseColor("#a2a2a2"));
        } else {
            chip.setBackgroundColor(Color.parseColor("#dbe0ec"));
            chip.setTextColor(Color.parseColor("#2d2d2d"));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tag_list, parent, false);
        return new ChipHolder(view);
    }

    public final class ChipHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final MyTextView chip;

        public ChipHolder(View view) {
            super(view);
            this.chip = view.findViewById(R.id.txtTag);
            // The whole row is the click target; ChipHolder is an inner class so onClick can reach
            // items and tagDao.
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            int tagId = ((Tag) items.get(getAdapterPosition())).id;
            // Clearing before setting keeps at most one tag selected, even if the clicked tag was
            // already selected.
            tagDao.db.execSQL("update tag set is_selected='false' where is_selected='true'");
            tagDao.setSelected(tagId, true);
            items = tagDao.getAll();
            notifyDataSetChanged();
            // The listener runs after the table and list are updated, so it sees the new
            // selection.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(tagId);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int tagId);
    }
}
