package com.baidu.baike.common.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.baidu.baike.common.db.entity.SearchHistoryEntity;

import java.util.ArrayList;
import java.util.List;

import app.globals.AppGlobals;

/**
 * The words searched on the older search page, in the device's database (search_history.db): one
 * row a word, the newest first (a replaced row takes a new rowid), at most MAX_COUNT kept.
 */
public class SearchHistoryDao extends SQLiteOpenHelper {
    static final int MAX_COUNT = 10;
    private static final String TABLE = "search_history";
    private static SearchHistoryDao sInstance;

    private SearchHistoryDao(Context context) {
        super(context, "search_history.db", null, 1);
    }

    public static synchronized SearchHistoryDao getInstance() {
        if (sInstance == null) {
            sInstance = new SearchHistoryDao(AppGlobals.application);
        }
        return sInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (title TEXT PRIMARY KEY, url TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The saved words, newest first. */
    public List<SearchHistoryEntity> queryAll() {
        List<SearchHistoryEntity> list = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"title", "url"}, null, null,
                null, null, "rowid DESC", String.valueOf(MAX_COUNT))) {
            while (cursor.moveToNext()) {
                list.add(new SearchHistoryEntity(cursor.getString(0), cursor.getString(1)));
            }
        }
        return list;
    }

    /** Saves the word as the newest one (a word saved before moves first); the oldest beyond MAX_COUNT go. */
    public boolean save(String title, String url) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("url", url == null ? "" : url);
        db.replace(TABLE, null, values);
        db.delete(TABLE, "title NOT IN (SELECT title FROM " + TABLE + " ORDER BY rowid DESC LIMIT ?)",
                new String[]{String.valueOf(MAX_COUNT)});
        return true;
    }

    public boolean clear() {
        getWritableDatabase().delete(TABLE, null, null);
        return true;
    }
}
