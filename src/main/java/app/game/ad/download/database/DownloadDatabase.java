package app.game.ad.download.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.baidu.swan.game.ad.downloader.model.DownloadInfo;

import java.util.ArrayList;
import java.util.List;

import ad.download.config.DownloadConfig;
import ad.download.config.DownloadConfig.DownloadColumns;
import app.game.ad.download.service.DownloadStorage;

/**
 * Download records in a SQLite table, one row per download URI.
 */
public class DownloadDatabase extends SQLiteOpenHelper implements DownloadStorage {
    public static final String DB_NAME = "ad_download.db";
    public static final String TABLE = "download_info";
    public static final int DB_VERSION = 1;

    public SQLiteDatabase db;

    public DownloadDatabase(Context context, DownloadConfig config) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " ("
                + DownloadColumns.ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + DownloadColumns.URI + " TEXT UNIQUE, "
                + DownloadColumns.PACKAGE_NAME + " TEXT, "
                + DownloadColumns.PATH + " TEXT, "
                + DownloadColumns.SIZE + " INTEGER, "
                + DownloadColumns.PROGRESS + " INTEGER, "
                + DownloadColumns.STATUS + " INTEGER, "
                + DownloadColumns.CREATE_AT + " INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public synchronized void open() {
        if (db == null) {
            db = getWritableDatabase();
        }
    }

    @Override
    public synchronized void close() {
        super.close();
        db = null;
    }

    @Override
    public synchronized void createOrUpdate(DownloadInfo info) {
        ContentValues values = new ContentValues();
        values.put(DownloadColumns.URI, info.uri);
        values.put(DownloadColumns.PACKAGE_NAME, info.packageName);
        values.put(DownloadColumns.PATH, info.path);
        values.put(DownloadColumns.SIZE, info.size);
        values.put(DownloadColumns.PROGRESS, info.progress);
        values.put(DownloadColumns.STATUS, info.status);
        values.put(DownloadColumns.CREATE_AT, info.createAt);
        open();
        db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    @Override
    public synchronized DownloadInfo find(String uri) {
        open();
        try (Cursor cursor = db.query(TABLE, null, DownloadColumns.URI + " = ?", new String[]{uri}, null, null, null)) {
            return cursor.moveToFirst() ? read(cursor) : null;
        }
    }

    @Override
    public synchronized List<DownloadInfo> findAll() {
        open();
        List<DownloadInfo> all = new ArrayList<>();
        try (Cursor cursor = db.query(TABLE, null, null, null, null, null, DownloadColumns.CREATE_AT)) {
            while (cursor.moveToNext()) {
                all.add(read(cursor));
            }
        }
        return all;
    }

    @Override
    public synchronized void delete(DownloadInfo info) {
        open();
        db.delete(TABLE, DownloadColumns.URI + " = ?", new String[]{info.uri});
    }

    private static DownloadInfo read(Cursor cursor) {
        DownloadInfo info = new DownloadInfo(
                cursor.getString(cursor.getColumnIndexOrThrow(DownloadColumns.URI)),
                cursor.getString(cursor.getColumnIndexOrThrow(DownloadColumns.PATH)),
                cursor.getString(cursor.getColumnIndexOrThrow(DownloadColumns.PACKAGE_NAME)));
        info.size = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadColumns.SIZE));
        info.progress = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadColumns.PROGRESS));
        info.status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadColumns.STATUS));
        info.createAt = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadColumns.CREATE_AT));
        return info;
    }
}
