package com.baidu.baike.common.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.baidu.baike.common.db.entity.Draft;

import java.util.ArrayList;
import java.util.List;

import app.globals.AppGlobals;

/**
 * The video drafts of the older version in the device's database (draft.db), the last saved
 * first. A draft saved again (same id) is replaced and moves first; a video edited again (same
 * secondId, not 0) keeps one draft.
 */
public class DraftManager extends SQLiteOpenHelper {
    private static final String TABLE = "draft";
    private static final String[] COLUMNS =
            {"_id", "title", "image_url", "date", "second_id", "local_path", "submit_param"};
    private static DraftManager sInstance;

    private DraftManager(Context context) {
        super(context, "draft.db", null, 1);
    }

    public static synchronized DraftManager getInstance() {
        if (sInstance == null) {
            sInstance = new DraftManager(AppGlobals.application);
        }
        return sInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT,"
                + " image_url TEXT, date TEXT, second_id INTEGER NOT NULL DEFAULT 0, local_path TEXT,"
                + " submit_param TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Saves the draft as the newest one and gives it its new id. */
    public synchronized void save(Draft draft) {
        SQLiteDatabase db = getWritableDatabase();
        if (draft.getId() != null) {
            db.delete(TABLE, "_id = ?", new String[]{String.valueOf(draft.getId())});
        }
        if (draft.getSecondId() != 0) {
            db.delete(TABLE, "second_id = ?", new String[]{String.valueOf(draft.getSecondId())});
        }
        if (draft.getLocalPath() != null) {
            // The submit screen saves its video's form again under a new row: it replaces the older one.
            db.delete(TABLE, "local_path = ?", new String[]{draft.getLocalPath()});
        }
        ContentValues values = new ContentValues();
        values.put("title", draft.getTitle());
        values.put("image_url", draft.getImageUrl());
        values.put("date", draft.getDate());
        values.put("second_id", draft.getSecondId());
        values.put("local_path", draft.getLocalPath());
        values.put("submit_param", draft.getSubmitParam());
        draft.setId(db.insertOrThrow(TABLE, null, values));
    }

    /** The draft of the video secondId, or null. */
    public synchronized Draft getDraft(long secondId) {
        List<Draft> drafts = query("second_id = ?", new String[]{String.valueOf(secondId)}, null);
        return drafts.isEmpty() ? null : drafts.get(0);
    }

    /** The draft of the local video at localPath, or null. */
    public synchronized Draft getDraftByPath(String localPath) {
        List<Draft> drafts = query("local_path = ?", new String[]{String.valueOf(localPath)}, null);
        return drafts.isEmpty() ? null : drafts.get(0);
    }

    /** Page page (from 0) of size drafts, the newest first. */
    public synchronized List<Draft> getDrafts(int page, int size) {
        return query(null, null, (long) page * size + "," + size);
    }

    public synchronized long count() {
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE);
    }

    public synchronized boolean delete(Draft draft) {
        return draft.getId() != null && getWritableDatabase().delete(TABLE, "_id = ?",
                new String[]{String.valueOf(draft.getId())}) > 0;
    }

    private List<Draft> query(String selection, String[] args, String limit) {
        List<Draft> drafts = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(TABLE, COLUMNS, selection, args, null, null,
                "_id DESC", limit)) {
            while (cursor.moveToNext()) {
                drafts.add(new Draft(cursor.getLong(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getLong(4), cursor.getString(5), cursor.getString(6)));
            }
        }
        return drafts;
    }
}
