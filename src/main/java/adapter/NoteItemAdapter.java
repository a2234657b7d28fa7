package adapter;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import b2.TagDao;

import e.CheckBoxDao;

import d1.i1_2;
import d1.j0_2;

import java.util.ArrayList;

import notes.notepad.dailynote.R;
import notes.notepad.dailynote.main.MainActivity;
import notes.notepad.dailynote.ui.MyTextView;
import o5.CheckBoxItem;
import o5.Tag;

import app.tag.touch.TagViewHolder;

import v5.ActivityHolder;

/**
 * One adapter class serves two lists. viewType 0 binds CheckBoxItem rows and any other value binds
 * Tag rows. The constructor used fixes viewType.
 */
public final class NoteItemAdapter extends j0_2 {
    public Object activityRef;
    public final Object dbHelper;
    public ArrayList items;
    public final int viewType;
    public final TagDao tagHelper;

    /**
     * Tag-list constructor. Here dbHelper is the ActivityHolder rather than a CheckBoxDao; only
     * viewType 0 code casts it to CheckBoxDao.
     */
    public NoteItemAdapter(Context context, ActivityHolder activityHolder) {
        this.viewType = 1;
        this.dbHelper = activityHolder;
        this.items = new ArrayList();
        this.tagHelper = new TagDao(context);
    }

    @Override
    public final int a() {
        // Both branches return the item count.
        switch (this.viewType) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void c(i1_2 holder, int position) {
        int defaultColor;
        String colorStr;
        switch (this.viewType) {
            case 0:
                CheckboxViewHolder checkboxViewHolder = (CheckboxViewHolder) holder;
                NoteItemAdapter noteItemAdapter = checkboxViewHolder.adapter;
                CheckBoxItem checkBoxItem = (CheckBoxItem) noteItemAdapter.items.get(position);
                checkboxViewHolder.contentText.setText(checkBoxItem.content);
                TagDao tagDao = noteItemAdapter.tagHelper;
                int i = checkBoxItem.tagId;
                // This runs one tag query per bind. If several rows match, the last one wins; with
                // no match the tag text is empty.
                Cursor rawQuery = ((SQLiteDatabase) tagDao.db).rawQuery("select*from tag where tag_id=?", new String[]{Integer.toString(i)});
                String str = "";
                while (rawQuery.moveToNext()) {
                    str = rawQuery.getString(rawQuery.getColumnIndex("title"));
                }
                rawQuery.close();
                checkboxViewHolder.tagText.setText(str);
                // A completed row gets grey struck-through text, a visible delete icon and a
                // hidden edit icon.
                if (checkBoxItem.completed) {
                    int i2 = MainActivity.currentType;
                    // Only currentType 0 or 1 sets the icon. Any other value leaves whatever image
                    // the recycled holder last showed.
                    if (i2 == 0) {
                        checkboxViewHolder.checkBoxImage.setImageResource(R.drawable.img_checkbox_on);
                    } else if (i2 == 1) {
                        checkboxViewHolder.checkBoxImage.setImageResource(R.drawable.img_checkbox_on_red);
                    }
                    if (MainActivity.darkMode) {
                        defaultColor = Color.parseColor("#a2a2a2");
                    } else {
                        defaultColor = Color.parseColor("#bababd");
                    }
                    checkboxViewHolder.contentText.setTextColor(defaultColor);
                    MyTextView contentText = checkboxViewHolder.contentText;
                    // 16 is Paint.STRIKE_THRU_TEXT_FLAG. OR-ing sets it without touching the other
                    // paint flags.
                    contentText.setPaintFlags(contentText.getPaintFlags() | 16);
                    checkboxViewHolder.editImage.setVisibility(View.GONE);
                    checkboxViewHolder.deleteImage.setVisibility(View.VISIBLE);
                    return;
                }
                int i3 = MainActivity.currentType;
                if (i3 == 0) {
                    checkboxViewHolder.checkBoxImage.setImageResource(R.drawable.img_checkbox);
                } else if (i3 == 1) {
                    checkboxViewHolder.checkBoxImage.setImageResource(R.drawable.img_checkbox_red);
                }
                if (MainActivity.darkMode) {
                    colorStr = "#ffffff";
                } else {
                    colorStr = "#2d2d2d";
                }
                checkboxViewHolder.contentText.setTextColor(Color.parseColor(colorStr));
                MyTextView contentText2 = checkboxViewHolder.contentText;
                // -17 equals ~16 and clears strike-through. This is needed because a holder
                // recycled from a completed row keeps the flag.
                contentText2.setPaintFlags(contentText2.getPaintFlags() & -17);
                checkboxViewHolder.editImage.setVisibility(View.VISIBLE);
                checkboxViewHolder.deleteImage.setVisibility(View.GONE);
                return;
            default:
                TagViewHolder tagViewHolder = (TagViewHolder) holder;
                String str2 = ((Tag) tagViewHolder.adapter.items.get(position)).title;
                tagViewHolder.tagText.setText(str2);
                if (MainActivity.darkMode) {
                    // Shades alternate by position parity. For example, positions 0 and 2 share
                    // one colour and 1 and 3 the other.
                    if (position % 2 == 0) {
                        str2 = "#313131";
                    } else {
                        str2 = "#373737";
                    }
                } else if (position % 2 == 0) {
                    str2 = "#f8f8f8";
                } else {
                    str2 = "#ffffff";
                }
                tagViewHolder.layout.setBackgroundColor(Color.parseColor(str2));
                return;
        }
    }

    @Override
    public final i1_2 d(RecyclerView viewGroup) {
        switch (this.viewType) {
            case 0:
                View inflate;
                // The layout is chosen from darkMode at creation. Holders already created keep the
                // layout they were inflated with.
                if (MainActivity.darkMode) {
                    inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dark_item_checkbox, viewGroup, false);
                } else {
                    inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_checkbox, viewGroup, false);
                }
                return new CheckboxViewHolder(this, inflate);
            default:
                View inflate2;
                if (MainActivity.darkMode) {
                    inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dark_item_tag, viewGroup, false);
                } else {
                    inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_tag, viewGroup, false);
                }
                return new TagViewHolder(this, inflate2);
        }
    }

    /**
     * Checkbox-list constructor, with its own CheckBoxDao. activityRef must be set before any row
     * click, because CheckboxViewHolder casts it to m_2.
     */
    public NoteItemAdapter(Context context) {
        this.viewType = 0;
        this.items = new ArrayList();
        this.dbHelper = new CheckBoxDao(context, 20);
        this.tagHelper = new TagDao(context);
    }
}
