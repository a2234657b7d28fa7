/*
 * Bundles two callbacks whose behaviour depends on what value holds: the MyEditTextView listener
 * finishes the held activity with a fade-out, and the tag list listener stores the clicked tag id
 * in the held EditCheckboxActivity.
 */
package androidx.appcompat.widget;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.internal.ads.NoteDatabaseHelper;

import notes.notepad.dailynote.R;
import notes.notepad.dailynote.main.checkbox.EditCheckboxActivity;
import notes.notepad.dailynote.ui.MyEditTextView;

import s5.TagListAdapter;

/**
 * Kind 0 holds an activity in value: MainActivity for list clicks, an activity to close when back
 * is pressed over the keyboard, or EditCheckboxActivity for tag chip clicks. The (Context) form
 * holds the app database.
 */
public final class ActivityCallback implements MyEditTextView.EventListener, TagListAdapter.OnItemClickListener {
    public final Object value;

    public ActivityCallback(Object obj, int kind) {
        this.value = obj;
    }

    public ActivityCallback(Context context) {
        // getWritableDatabase creates the database on first open and keeps the writable handle in
        // value.
        this.value = new NoteDatabaseHelper(context, 0).getWritableDatabase();
    }

    @Override
    public final void onImeBack() {
        // The cast throws ClassCastException unless value is an Activity, so only the
        // activity-holding form may be registered as an IME listener.
        Activity activity = (Activity) value;
        activity.finish();
        activity.overridePendingTransition(0, R.anim.activity_fade_out);
    }

    /**
     * Any holder other than an EditCheckboxActivity throws ClassCastException here.
     */
    @Override
    public final void onItemClick(int tagId) {
        ((EditCheckboxActivity) value).tagId = tagId;
    }
}
