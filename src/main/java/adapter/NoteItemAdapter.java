/*
 * Feeds a RecyclerView with one of two lists, fixed at construction by viewType. A value of 0
 * shows checkbox items with their tag titles, and any other value shows tags; the first
 * constructor sets 1. onCreateViewHolder and onBindViewHolder both switch on viewType, pick dark
 * or light layouts and colours from MainActivity.darkMode, and cast the holder to the matching
 * class. Holders keep a reference to this adapter and reach items, dbHelper, tagHelper and
 * activityRef through it.
 */
package adapter;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import b2.TagDao;

import e.CheckBoxDao;

import java.util.ArrayList;

import notes.notepad.dailynote.R;
import notes.notepad.dailynote.main.MainActivity;
import notes.notepad.dailynote.ui.MyTextView;
import o5.CheckBoxItem;
import o5.Tag;

import app.tag.touch.TagViewHolder;

import v5.ActivityHolder;

public final class NoteItemAdapter extends RecyclerView.Adapter {
    /**
     * Read by CheckboxViewHolder as an ActivityCallback wrapping MainActivity; neither constructor
     * sets it.
     */
    public Object activityRef;
    /**
     * Holds the ActivityHolder given to the tag-list constructor, or a CheckBoxDao for the
     * checkbox list, which CheckboxViewHolder relies on when it casts.
     */
    public final Object dbHelper;
    /**
     * Raw list holding CheckBoxItem entries when viewType is 0 and Tag entries otherwise; holders
     * index it by position.
     */
    public ArrayList items;
    public final int viewType;
    public final TagDao tagHelper;

    public NoteItemAdapter(Context context, ActivityHolder activityHolder) {
        // Any viewType but 0 takes the default branches, so this adapter shows tags.
        this.viewType = 1;
        this.dbHelper = activityHolder;
        this.items = new ArrayList();
        this.tagHelper = new TagDao(context);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int defaultColor;
        String colorStr;
        switch (this.viewType) {
            case 0:
                CheckboxViewHolder checkboxViewHolder = (CheckboxViewHolder) holder;
                // The holder's adapter is this adapter, because onCreateViewHolder passes this.
                NoteItemAdapter noteItemAdapter = checkboxViewHolder.adapter;
                CheckBoxItem checkBoxItem = (CheckBoxItem) noteItemAdapter.items.get(position);
                checkboxViewHolder.contentText.setText(checkBoxItem.content);
                TagDao tagDao = noteItemAdapter.tagHelper;
                // Looks up the tag title with one database query on every bind.
                Cursor cursor = tagDao.db.rawQuery("select*from tag where tag_id=?", new String[]{Integer.toString(checkBoxItem.tagId)});
                String tagTitle = "";
                // If no tag row matches, the title stays empty; if several rows match, the last
                // one wins.
                while (cursor.moveToNext()) {
                    tagTitle = cursor.getString(cursor.getColumnIndex("title"));
                }
                cursor.close();
                checkboxViewHolder.tagText.setText(tagTitle);
                if (checkBoxItem.completed) {
                    // A currentType of 0 or 1 chooses the plain or red checkbox image; any other
                    // value leaves whatever image the recycled view already has.
                    if (MainActivity.currentType == 0) {
                        checkboxViewHolder.checkBoxImage.setImageResource(R.drawable.img_checkbox_on);
                    } else if (MainActivity.currentType == 1) {
                        checkboxViewHolder.checkBoxImage.setImageResource(R.drawable.img_checkbox_on_red);
                    }
                    if (MainActivity.darkMode) {
                        defaultColor = Color.parseColor("#a2a2a2");
                    } else {
                        defaultColor = Color.parseColor("#bababd");
                    }
                    checkboxViewHolder.contentText.setTextColor(defaultColor);
                    MyTextView contentText = checkboxViewHolder.contentText;
                    // OR-ing sets the strike-through without touching the other paint flags.
                    contentText.setPaintFlags(contentText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    // Completed rows show only the delete icon and open rows only the edit icon,
                    // so the shared btEditDelete button deletes or edits in CheckboxViewHolder.
                    checkboxViewHolder.editImage.setVisibility(View.GONE);
                    checkboxViewHolder.deleteImage.setVisibility(View.VISIBLE);
                    return;
                }
                if (MainActivity.currentType == 0) {
                    checkboxViewHolder.checkBoxImage.setImageResource(R.drawable.img_checkbox);
                } else if (MainActivity.currentType == 1) {
                    checkboxViewHolder.checkBoxImage.setImageResource(R.drawable.img_checkbox_red);
                }
                if (MainActivity.darkMode) {
                    colorStr = "#ffffff";
                } else {
                    colorStr = "#2d2d2d";
                }
                checkboxViewHolder.contentText.setTextColor(Color.parseColor(colorStr));
                MyTextView openContentText = checkboxViewHolder.contentText;
                // Clears strike-through. This is needed because a holder recycled from a completed
                // row keeps the flag.
                openContentText.setPaintFlags(openContentText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                checkboxViewHolder.editImage.setVisibility(View.VISIBLE);
                checkboxViewHolder.deleteImage.setVisibility(View.GONE);
                return;
            default:
                TagViewHolder tagViewHolder = (TagViewHolder) holder;
                tagViewHolder.tagText.setText(((Tag) tagViewHolder.adapter.items.get(position)).title);
                String rowColor;
                if (MainActivity.darkMode) {
                    // Rows alternate shades by position parity; in light mode, for example,
                    // position 0 gets #f8f8f8 and position 1 gets #ffffff.
                    if (position % 2 == 0) {
                        rowColor = "#313131";
                    } else {
                        rowColor = "#373737";
                    }
                } else if (position % 2 == 0) {
                    rowColor = "#f8f8f8";
                } else {
                    rowColor = "#ffffff";
                }
                tagViewHolder.layout.setBackgroundColor(Color.parseColor(rowColor));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView viewGroup) {
        switch (this.viewType) {
            case 0:
                View itemView;
                // darkMode is read when each holder is created, so holders made earlier keep the
                // layout they were inflated with.
                if (MainActivity.darkMode) {
                    itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dark_item_checkbox, viewGroup, false);
                } else {
                    itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_checkbox, viewGroup, false);
                }
                return new CheckboxViewHolder(this, itemView);
            default:
                View tagItemView;
                if (MainActivity.darkMode) {
                    tagItemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dark_item_tag, viewGroup, false);
                } else {
                    tagItemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_tag, viewGroup, false);
                }
                return new TagViewHolder(this, tagItemView);
        }
    }

    /**
     * Checkbox-list constructor, with its own CheckBoxDao. activityRef must be set before any row
     * click, because CheckboxViewHolder casts it to ActivityCallback.
     */
    public NoteItemAdapter(Context context) {
        // A viewType of 0 selects the checkbox rows in both switch statements.
        this.viewType = 0;
        this.items = new ArrayList();
        this.dbHelper = new CheckBoxDao(context, 20);
        this.tagHelper = new TagDao(context);
    }
}
