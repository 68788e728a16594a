/*
 * Serves SQLite tables through a ContentProvider, where each content URI under authority
 * com.baidu.baike names one table. The URI matcher and getTableName turn a URI into a table name.
 * A single database helper is created lazily and shared by every call. It creates the bookmark and
 * content tables, plus a trigger that removes a bookmark's content rows, and on upgrade it keeps,
 * alters or drops tables. Every data method resolves the table first and returns null or -1 for an
 * unknown URI. insert notifies observers after a successful row; delete and update notify after
 * every write.
 */
package com.baidu.baike.support.old;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import app.log.AppLogger;

/**
 * 旧版本的内容、收藏、浏览历史、搜索建议等数据的ContentProvider。
 */
public class OldVersionProvider extends ContentProvider {

    /** 首页goodlist表的code. */
    private static final int INDEX_GOODLIST_CODE = 1;

    /** 首页hotlist表的code. */
    private static final int INDEX_HOTLIST_CODE = 2;

    /** 首页todaylist表的code. */
    private static final int INDEX_TODAYLIST_CODE = 3;

    /** 首页DailyPic表的code. */
    private static final int INDEX_DAILYPIC_CODE = 4;

    /** 词条页goodlist表的code. */
    private static final int DETAIL_GOODLIST_CODE = 5;

    /** 词条页hotlist表的code. */
    private static final int DETAIL_HOTLIST_CODE = 6;

    /** 词条页todaylist表的code. */
    private static final int DETAIL_TODAYLIST_CODE = 7;

    /** 词条页todaylist_sub表的code. */
    private static final int DETAIL_TODAYLIST_SUB_CODE = 8;

    /** 词条页的DailyPic code. */
    private static final int DETAIL_DAILYPIC_CODE = 9;

    /** 收藏列表code. */
    private static final int BOOKMARK_CODE = 10;

    /** 内容表code. */
    private static final int CONTENT_CODE = 13;

    /** 浏览历史列表code. */
    private static final int HISTORY_CODE = 11;

    /** 搜索建议code. */
    private static final int SUGGESTION_CODE = 12;

    /** 相册. */
    private static final int ALBUM_CODE = 14;

    /** sqlite数据库文件名. */
    private static final String DATABASE_NAME = "baike.db";

    /** sqlite版本号. */
    private static final int DATABASE_VERSION = 33;

    /** 首页信息表. */
    public static final String INDEX_GOODLIST_TABLE = "index_goodlist";

    /** 首页信息表. */
    public static final String INDEX_HOTLIST_TABLE = "index_hotlist";

    /** 首页信息表. */
    public static final String INDEX_TODAYLIST_TABLE = "index_todaylist";

    /** 首页信息表. */
    public static final String INDEX_DAILYPIC_TABLE = "index_dailypic";

    /** 词条页信息表. */
    public static final String DETAIL_GOODLIST_TABLE = "detail_goodlist";

    /** 词条页信息表. */
    public static final String DETAIL_HOTLIST_TABLE = "detail_hotlist";

    /** 词条页信息表. */
    public static final String DETAIL_TODAYLIST_TABLE = "detail_todaylist";

    /** 词条页信息表. */
    public static final String DETAIL_TODAYLIST_SUB_TABLE = "detail_todaylist_sub";

    /** 词条页信息表. */
    public static final String DETAIL_DAILYPIC_TABLE = "detail_dailypic";

    /** 收藏列表. */
    public static final String BOOKMARK_TABLE = "bookmark";

    /** 浏览历史列表. */
    public static final String HISTORY_TABLE = "history";

    /** 内容表. */
    public static final String CONTENT_TABLE = "content";

    /** 建议列表. */
    public static final String SUGGESTION_TABLE = "suggestion";

    /** 相册表. */
    public static final String ALBUM_TABLE = "album";

    /** 主键. */
    public static final String COLUMN_PRIMARY_ID = "_id";

    /** id. */
    public static final String COLUMN_ID = "id";

    /** id_sub. */
    public static final String COLUMN_ID_SUB = "id_sub";

    /** 标题. */
    public static final String COLUMN_TITLE = "title";

    /** 时间. */
    public static final String COLUMN_DATE = "date";

    /** 数据. */
    public static final String COLUMN_DATA = "data";

    /** 月份. */
	public static final String COLUMN_MONTH = "month";

	/** 内容. */
	public static final String COLUMN_CONTENTS = "contents";
	
    /** 从版本29升级. */
    private static final int UPGRADE_VERSION_29 = 29;

    /** 从版本31升级. */
    private static final int UPGRADE_VERSION_31 = 31;

    /** 从版本32升级. */
    private static final int UPGRADE_VERSION_32 = 32;

    /** 版本33. */
    private static final int UPGRADE_VERSION_33 = 33;

    /** 日志标签. */
    private static final String LOG_TAG = "BaiKe";

    /** 收藏列表 URI. */
    public static final Uri BOOKMARK_URI = Uri.parse("content://com.baidu.baike/" + BOOKMARK_TABLE);

    /** 内容表 URI. */
    public static final Uri CONTENT_URI = Uri.parse("content://com.baidu.baike/" + CONTENT_TABLE);

    /** URI标识. */
    public static final String AUTHORITY = "com.baidu.baike";

    /** 匹配URI. */
    private static final UriMatcher URI_MATCHER;

    static {
        URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
        URI_MATCHER.addURI(AUTHORITY, INDEX_GOODLIST_TABLE,     INDEX_GOODLIST_CODE);
        URI_MATCHER.addURI(AUTHORITY, INDEX_HOTLIST_TABLE,      INDEX_HOTLIST_CODE);
        URI_MATCHER.addURI(AUTHORITY, INDEX_TODAYLIST_TABLE,    INDEX_TODAYLIST_CODE);
        URI_MATCHER.addURI(AUTHORITY, INDEX_DAILYPIC_TABLE,     INDEX_DAILYPIC_CODE);
        URI_MATCHER.addURI(AUTHORITY, DETAIL_GOODLIST_TABLE,    DETAIL_GOODLIST_CODE);
        URI_MATCHER.addURI(AUTHORITY, DETAIL_HOTLIST_TABLE,     DETAIL_HOTLIST_CODE);
        URI_MATCHER.addURI(AUTHORITY, DETAIL_TODAYLIST_TABLE,   DETAIL_TODAYLIST_CODE);
        URI_MATCHER.addURI(AUTHORITY, DETAIL_TODAYLIST_SUB_TABLE, DETAIL_TODAYLIST_SUB_CODE);
        URI_MATCHER.addURI(AUTHORITY, DETAIL_DAILYPIC_TABLE,    DETAIL_DAILYPIC_CODE);
        URI_MATCHER.addURI(AUTHORITY, BOOKMARK_TABLE,           BOOKMARK_CODE);
        URI_MATCHER.addURI(AUTHORITY, HISTORY_TABLE,            HISTORY_CODE);
        URI_MATCHER.addURI(AUTHORITY, CONTENT_TABLE,            CONTENT_CODE);
        URI_MATCHER.addURI(AUTHORITY, SUGGESTION_TABLE,         SUGGESTION_CODE);
        URI_MATCHER.addURI(AUTHORITY, ALBUM_TABLE,              ALBUM_CODE);
    }

    /**
     * Built on first use by getDatabaseHelper rather than in onCreate.
     */
    private DatabaseHelper mDatabaseHelper = null;

    /**
     * SQLiteOpenHelper for the file baike.db at version 33: it calls onCreate for a new file and
     * onUpgrade when the stored version is lower.
     */
    static class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(final Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        /**
         * Creates only the bookmark and content tables and the delete trigger; every statement
         * uses IF NOT EXISTS, so a later call from onUpgrade leaves existing ones alone.
         */
        @Override
        public void onCreate(final SQLiteDatabase db) {
            //bookmark
            db.execSQL("CREATE TABLE IF NOT EXISTS " + BOOKMARK_TABLE + " "
                    + "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + COLUMN_ID + " INTEGER NOT NULL,"
                    + COLUMN_ID_SUB + " INTEGER NOT NULL,"
                    + COLUMN_TITLE + " TEXT NOT NULL"
                    + ");");

            //content
            db.execSQL("CREATE TABLE IF NOT EXISTS " + CONTENT_TABLE + " "
                    + "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + COLUMN_ID + " INTEGER NOT NULL,"
                    + COLUMN_ID_SUB + " INTEGER NOT NULL,"
                    + COLUMN_DATA + " BLOB,"
                    + COLUMN_CONTENTS + " TEXT"
                    + ");");

            // After each deleted bookmark row, removes the content rows with the same id and
            // id_sub, so a bookmark and its stored content go together.
            db.execSQL("CREATE TRIGGER IF NOT EXISTS onbookmarkdelete "
                    + "AFTER DELETE ON " + BOOKMARK_TABLE + " "
                    + "FOR EACH ROW "
                    + "BEGIN "
                    + "DELETE FROM " + CONTENT_TABLE
                    + " WHERE " + CONTENT_TABLE + "." + COLUMN_ID     +"=old."+ COLUMN_ID
                    + " and " + CONTENT_TABLE + "." + COLUMN_ID_SUB +"=old."+ COLUMN_ID_SUB
                    + "; END;");

        }

        @Override
        public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
            // By stored version: 32 changes nothing, 31 adds the contents column to content, and
            // 29 adds date to history and falls through. Any other version drops all 14 tables.
            switch (oldVersion) {
                case UPGRADE_VERSION_32:
                    break;

                case UPGRADE_VERSION_31:
                    //content
                    db.execSQL("ALTER TABLE " + CONTENT_TABLE
                            + " ADD " + COLUMN_CONTENTS + " TEXT ");
                    break;

                case UPGRADE_VERSION_29:
                    //history
                    db.execSQL("ALTER TABLE " + HISTORY_TABLE
                            + " ADD " + COLUMN_DATE + " TEXT ");
                    // 继续执行default分支，删除所有表
                default:
                    // The 29 case and every version not listed end up here, so their stored data
                    // is discarded before onCreate runs.
                    db.execSQL("DROP TABLE IF EXISTS " + INDEX_GOODLIST_TABLE);
                    db.execSQL("DROP TABLE IF EXISTS " + INDEX_HOTLIST_TABLE);
                    db.execSQL("DROP TABLE IF EXISTS " + INDEX_TODAYLIST_TABLE);
                    db.execSQL("DROP TABLE IF EXISTS " + INDEX_DAILYPIC_TABLE);
                    db.execSQL("DROP TABLE IF EXISTS " + DETAIL_GOODLIST_TABLE);
                    db.execSQL("DROP TABLE IF EXISTS " + DETAIL_HOTLIST_TABLE);
                    db.execSQL("DROP TABLE IF EXISTS " + DETAIL_TODAYLIST_TABLE);
                    db.execSQL("DROP TABLE IF EXISTS " + DETAIL_TODAYLIST_SUB_TABLE);
                    db.execSQL("DROP TABLE IF EXISTS " + DETAIL_DAILYPIC_TABLE);
                    db.execSQL("DROP TABLE IF EXISTS " + BOOKMARK_TABLE);
                    db.execSQL("DROP TABLE IF EXISTS " + HISTORY_TABLE);
                    db.execSQL("DROP TABLE IF EXISTS " + SUGGESTION_TABLE);
                    db.execSQL("DROP TABLE IF EXISTS " + CONTENT_TABLE);
                    db.execSQL("DROP TABLE IF EXISTS " + ALBUM_TABLE);
                    break;
            }

            // Runs for every branch: after a drop it rebuilds bookmark, content and the trigger,
            // and after the other cases it adds only what is missing.
            onCreate(db);
        }

        /**
         * Deletes every row of the named table; the callers only pass names returned by
         * getTableName.
         */
        public void clearTable(final SQLiteDatabase db, final String tableName) {
            db.execSQL("delete from "+ tableName);
        }
    }

    /**
     * Returns true without touching the database, so the file is opened only by the first data
     * call.
     */
    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * Synchronized so that concurrent first calls still create a single helper.
     */
    private synchronized DatabaseHelper getDatabaseHelper() {
        if (mDatabaseHelper == null) {
            mDatabaseHelper = new DatabaseHelper(getContext());
        }
        return mDatabaseHelper;
    }

    /**
     * No MIME type is given for any URI.
     */
    @Override
    public String getType(final Uri uri) {
        return null;
    }

    /**
     * 用来查询数据库（取数据）。
     */
    @Override
    public Cursor query(final Uri uri,
                        final String[] projection,
                        final String selection,
                        final String[] selectionArgs,
                        final String sortOrder) {
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        String tableName = getTableName(uri);
        // An unmatched URI gives null instead of a cursor.
        if (tableName == null) {
            return null;
        }
        builder.setTables(tableName);
        Cursor c = builder.query(getDatabaseHelper().getReadableDatabase(),
                projection,
                selection,
                selectionArgs,
                null,
                null,
                sortOrder);
        // Ties the cursor to the request URI, so notifyChange calls on that URI can tell the
        // cursor's observers to reload.
        c.setNotificationUri(getContext().getContentResolver(), uri);

        return c;
    }

    /**
     * 用来插入记录到数据库中（存数据）。
     */
    @Override
    public Uri insert(final Uri uri, final ContentValues values) {
        Uri rv = null;
        // The match is checked before the database is opened, so an unknown URI never opens or
        // creates the file.
        if (URI_MATCHER.match(uri) == UriMatcher.NO_MATCH) {
            AppLogger.error(LOG_TAG, "Unknown URI " + uri);
            return rv;
        }
        SQLiteDatabase db = getDatabaseHelper().getWritableDatabase();
        db.setLockingEnabled(true);
        String tableName = getTableName(uri);
        if (tableName == null) {
            return rv;
        }

        // goodlist and dailypic on the index page are emptied before each insert, so after a
        // successful insert they hold just that one row.
        switch (URI_MATCHER.match(uri)) {
            case INDEX_GOODLIST_CODE:
            case INDEX_DAILYPIC_CODE:
                getDatabaseHelper().clearTable(db, tableName);
            default:
                break;
        }

        //save content
        long id = db.insert(tableName, null, values);
        if (id > 0) {
            rv = ContentUris.withAppendedId(uri, id);
            getContext().getContentResolver().notifyChange(rv, null);
        } else {
            AppLogger.error(LOG_TAG, "Failed to insert row into " + uri);
        }
        return rv;
    }

    /**
     * 用来插入记录到数据库中（存数据）。
     */
    @Override
    public int bulkInsert(final Uri uri, final ContentValues[] values) {
        int rv = -1;
        // Same early exit as insert: -1 for an unmatched URI.
        if (URI_MATCHER.match(uri) == UriMatcher.NO_MATCH) {
            AppLogger.error(LOG_TAG, "Unknown URI " + uri);
            return rv;
        }
        SQLiteDatabase db = getDatabaseHelper().getWritableDatabase();
        db.setLockingEnabled(true);
        String tableName = getTableName(uri);
        if (tableName == null) {
            return rv;
        }

        //delete old data
        getDatabaseHelper().clearTable(db, tableName);

        //save all contents
        rv = values.length;
        for (int i = 0, l = rv; i < l; i++) {
            // Each row goes through insert, so every stored row sends its own change notification.
            insert(uri, values[i]);
        }
        return rv;
    }

    /**
     * 用来删除记录。
     */
    @Override
    public int delete(final Uri uri, final String selection,  final String[] selectionArgs) {
        int rv = -1;
        SQLiteDatabase db = getDatabaseHelper().getWritableDatabase();
        db.setLockingEnabled(true);
        String tableName = getTableName(uri);
        if (tableName == null) {
            return rv;
        }

        // Returns the number of rows removed; for bookmark the trigger also deletes the matching
        // content rows.
        rv = db.delete(tableName, selection, selectionArgs);
        // Observers are notified even when no row matched.
        getContext().getContentResolver().notifyChange(uri, null);

        return rv;
    }

    /**
     * 获取表名。
     */
    private String getTableName(final Uri uri) {
        // Returns null after logging for any URI the matcher does not know; every caller checks
        // for that.
        String tableName = null;
        switch (URI_MATCHER.match(uri)) {
            case (INDEX_GOODLIST_CODE):
                tableName = INDEX_GOODLIST_TABLE;
                break;
            case (INDEX_HOTLIST_CODE):
            	tableName = INDEX_HOTLIST_TABLE;
                break;
            case (INDEX_TODAYLIST_CODE):
            	tableName = INDEX_TODAYLIST_TABLE;
                break;
            case (INDEX_DAILYPIC_CODE):
                tableName = INDEX_DAILYPIC_TABLE;
                break;
            case (DETAIL_GOODLIST_CODE):
                tableName = DETAIL_GOODLIST_TABLE;
                break;
            case (DETAIL_HOTLIST_CODE):
                tableName = DETAIL_HOTLIST_TABLE;
                break;
            case (DETAIL_TODAYLIST_CODE):
                tableName = DETAIL_TODAYLIST_TABLE;
                break;
            case (DETAIL_TODAYLIST_SUB_CODE):
                tableName = DETAIL_TODAYLIST_SUB_TABLE;
                break;
            case (DETAIL_DAILYPIC_CODE):
                tableName = DETAIL_DAILYPIC_TABLE;
                break;
            case (BOOKMARK_CODE):
                tableName = BOOKMARK_TABLE;
                break;
            case (HISTORY_CODE):
                tableName = HISTORY_TABLE;
                break;
            case (SUGGESTION_CODE):
                tableName = SUGGESTION_TABLE;
                break;
            case (CONTENT_CODE):
                tableName = CONTENT_TABLE;
                break;
            case (ALBUM_CODE):
                tableName = ALBUM_TABLE;
                break;
            default:
                AppLogger.error(LOG_TAG, "Unknown URI " + uri);
                break;
        }
        return tableName;
    }

    /**
     * 更新数据。
     */
    @Override
    public int update(final Uri uri,
            final ContentValues values,
            final String selection,
            final String[] selectionArgs) {
        int rv = -1;
        SQLiteDatabase db = getDatabaseHelper().getWritableDatabase();
        db.setLockingEnabled(true);
        String tableName = getTableName(uri);
        if (tableName == null) {
            return rv;
        }

        // Returns the number of rows changed, or -1 when the URI named no table.
        rv = db.update(tableName, values, selection, selectionArgs);
        // As in delete, observers are notified whether or not any row changed.
        getContext().getContentResolver().notifyChange(uri, null);

        return rv;
    }
}
