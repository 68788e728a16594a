package com.baidu.kc.videoclip.draft;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.util.device.IoUtils;

import app.globals.AppGlobals;

/**
 * The video drafts of the capture and editing screens: their rows in the device's database
 * (publish_draft.db), their video and cover files on the device's shared storage.
 */
public class DraftManager extends SQLiteOpenHelper {
    private static final String ROOT_DIR = "baike/draft";
    private static final String TABLE = "draft";
    private static DraftManager sInstance;

    private DraftManager(Context context) {
        super(context, "publish_draft.db", null, 1);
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
                + " time TEXT, video_path TEXT, cover_path TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** All drafts, the last saved first when newestFirst. */
    public synchronized List<DraftRecord> queryDrafts(boolean newestFirst) {
        List<DraftRecord> drafts = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(TABLE,
                new String[]{"_id", "title", "time", "video_path", "cover_path"},
                null, null, null, null, newestFirst ? "_id DESC" : "_id ASC")) {
            while (cursor.moveToNext()) {
                DraftRecord record = new DraftRecord();
                record.setId(cursor.getLong(0));
                record.setTitle(cursor.getString(1));
                record.setTime(cursor.getString(2));
                record.setVideoPath(cursor.getString(3));
                record.setCoverPath(cursor.getString(4));
                drafts.add(record);
            }
        }
        return drafts;
    }

    /** Deletes the drafts whose ids the comma-separated list names, such as "3,7". */
    public synchronized void delete(String ids) {
        String[] idList = TextUtils.split(ids, ",");
        StringBuilder where = new StringBuilder("_id IN (");
        for (int i = 0; i < idList.length; i++) {
            where.append(i == 0 ? "?" : ",?");
        }
        getWritableDatabase().delete(TABLE, where.append(")").toString(), idList);
    }

    /** The folder of the drafts and their covers, made when missing; null without shared storage. */
    public static File getRootDir() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return null;
        }
        File root = new File(Environment.getExternalStorageDirectory(), ROOT_DIR);
        return root.isDirectory() || root.mkdirs() ? root : null;
    }

    public static boolean isFileExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /** Whether a draft holds the video at path. */
    public synchronized boolean isInDraft(String path) {
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"_id"}, "video_path = ?",
                new String[]{path}, null, null, null)) {
            return cursor.moveToFirst();
        }
    }

    /** The path of name in the folder dir beside the root folder (the files drafts keep). */
    public static String getFilePath(String dir, String name) {
        File folder = new File(Environment.getExternalStorageDirectory(), "baike/" + dir);
        IoUtils.mkdirs(folder);
        return new File(folder, name).getPath();
    }
}
