/*
 * Holds the NoteItemAdapter whose items are Tag objects and whose tagHelper supplies the database;
 * onMove edits both, while the static helpers build flag words and reset a released row.
 */
package v5;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import adapter.NoteItemAdapter;

import o5.Tag;

/**
 * Says how the tag rows may move and carries out a drag's moves: the tag list is reordered and every
 * tag's rank is stored in its new place, so the order stays and the main list groups by it.
 */
public final class ItemTouchHelperCallback {
    public final NoteItemAdapter adapter;

    public ItemTouchHelperCallback(NoteItemAdapter noteItemAdapter) {
        this.adapter = noteItemAdapter;
    }

    /**
     * Packs the flags in three bytes: the idle byte holds both, then swipe << 8 and drag << 16.
     * For example drag 3 and swipe 48 give 0x033033.
     */
    public static int makeMovementFlags(int dragFlags, int swipeFlags) {
        // Each flag set must fit in 8 bits; a wider value spills into the next byte.
        return (swipeFlags | dragFlags) | (swipeFlags << 8) | (dragFlags << 16);
    }

    /**
     * Puts a released row back in its place.
     */
    public static void clearView(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        // All three translations go back to 0, whatever the drag changed.
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);
        view.setTranslationZ(0.0f);
    }

    /**
     * Moves the tag at from to to; the tags in between shift by one. Ranks become the list
     * positions.
     */
    public final void onMove(int from, int to) {
        NoteItemAdapter noteItemAdapter = this.adapter;
        // Remove, then insert: [A, B, C, D] moving 0 to 2 becomes [B, C, A, D], and ranks become B
        // 0, C 1, A 2, D 3.
        noteItemAdapter.items.add(to, noteItemAdapter.items.remove(from));
        for (int i = 0; i < noteItemAdapter.items.size(); i++) {
            Tag tag = (Tag) noteItemAdapter.items.get(i);
            tag.rank = i;
            // Every tag is rewritten on each move, keeping each in-memory rank and its table row
            // in step.
            noteItemAdapter.tagHelper.db.execSQL("update tag set rank=? where tag_id=?", new String[]{Integer.toString(i), Integer.toString(tag.id)});
        }
        noteItemAdapter.notifyDataSetChanged();
    }
}
