/*
 * Opens the app's SQLite file and creates its three tables on first open; the DAOs here each build
 * one of these to get a writable database.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's one database: check list items, tags and the quick note.
 */
public final class NoteDatabaseHelper extends SQLiteOpenHelper {

    public NoteDatabaseHelper(Context context, int kind) {
        // Version 1: onCreate runs only when the file doesn't exist yet.
        super(context, "daily_note.db", null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // Booleans are stored as text defaulting to 'false', and tag defaults to 0 for items
        // created without a tag.
        db.execSQL("create table check_box(check_box_id integer primary key autoincrement, content text, type integer, tag integer default 0, is_completed text default 'false', rank integer)");
        // A new item without a rank gets its id, so "order by rank desc" lists the newest first.
        db.execSQL("create trigger check_box_rank after insert on check_box when new.rank is null begin update check_box set rank=new.check_box_id where check_box_id=new.check_box_id; end");
        db.execSQL("create table tag(tag_id integer primary key autoincrement, title text, is_selected text default 'false', rank integer)");
        db.execSQL("create table quick_note(content text)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
