/*
 * Serves the app's local SQLite store as a content provider. Each fixed path under the
 * com.baidu.baike authority is mapped by a static UriMatcher to a match code, and getTable maps
 * that code to one table; insert, bulkInsert, query, update and delete then run against that
 * table. The DatabaseHelper, built lazily by getHelper on the first data call, creates the tables
 * and two delete triggers and rebuilds them when the schema version changes. Inserts, updates and
 * deletes call notifyChange so observers of the affected URIs learn of the change. An unknown URI
 * is logged and answered with null or -1 rather than an exception.
 */
package com.baidu.baike.common;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.util.Log;

/**
 * Content Provider which handle database(Sqlite)
 */
public class Cache extends ContentProvider {

	private static final String TAG = "BaiKe";
	
	// URI Authority (unique)
	public static final String AUTHORITY = "com.baidu.baike";
	// Database Version
	private static final int DATABASE_VERSION = 33;
	// Database File Name
	private static final String DATABASE_NAME = "baike.db";
	// Data Table Name
	// Index
	public static final String TABLE_INDEX_GOODLIST = "index_goodlist";
	public static final String TABLE_INDEX_HOTLIST = "index_hotlist";
	public static final String TABLE_INDEX_TODAYLIST = "index_todaylist";
	public static final String TABLE_INDEX_DAILYPIC = "index_dailypic";
	// Detail
	public static final String TABLE_DETAIL_GOODLIST = "detail_goodlist";
	public static final String TABLE_DETAIL_HOTLIST = "detail_hotlist";
	public static final String TABLE_DETAIL_TODAYLIST = "detail_todaylist";
	public static final String TABLE_DETAIL_TODAYLIST_SUB = "detail_todaylist_sub";
	public static final String TABLE_DETAIL_DAILYPIC = "detail_dailypic";
	// Bookmark
	public static final String TABLE_BOOKMARK = "bookmark";
	// Database Version Define
	private static final int DATABASE_VERSION_1_0_1_0 = 29;
	private static final int DATABASE_VERSION_1_2_0_0 = 31;
	private static final int DATABASE_VERSION_1_3_0_0 = 32;
	/**
	 * DATABASE_VERSION_1_4_0_1 equals DATABASE_VERSION (33). Before raising DATABASE_VERSION, give
	 * onUpgrade a case for 33, because any old version it does not list falls into the default
	 * branch that drops every table.
	 */
	private static final int DATABASE_VERSION_1_4_0_1 = 33;
	// History
	public static final String TABLE_HISTORY = "history";
	// Album
	public static final String TABLE_ALBUM = "album";
	// Search Suggestion
	public static final String TABLE_SUGGESTION = "suggestion";
	// Content Table
	public static final String TABLE_CONTENT = "content";

	// Data Table Column Name
	public static final String COLUMN_ID = "_id";
	public static final String COLUMN_TITLE = "title";
	// Index
	public static final String COLUMN_IMG_URL = "imgsrc";
	public static final String COLUMN_ABSTRACT = "abstract";
	public static final String COLUMN_IMG = "imgpath";
	//Detail
	public static final String COLUMN_DATE = "date";
	public static final String COLUMN_MONTH = "month";
	/**
	 * The column named "id" is an app-level key separate from "_id" (COLUMN_ID), which is the
	 * SQLite row key that Android cursor adapters expect.
	 */
	public static final String COLUMN_INDEX = "id";
	/**
	 * id_sub is paired with id in the history, bookmark, content and album tables, and the
	 * bookmark delete trigger matches content rows on both columns.
	 */
	public static final String COLUMN_INDEX_SUB = "id_sub";
	public static final String COLUMN_IMG_ORI = "imgori";
	public static final String COLUMN_IMG_TITLE = "imgtitle";
	
	//Album
	public static final String COLUMN_ALBUM_ID = "album_id";
	public static final String COLUMN_IMAGE_ARRAY = "images";
	public static final String COLUMN_ALBUM_NEXT = "nextAlbumId";
	public static final String COLUMN_ALBUM_NEXT_TITLE = "nextAlbumTitle";
	public static final String COLUMN_ALBUM_PREV = "prevAlbumId";
	public static final String COLUMN_ALBUM_PREV_TITLE = "prevAlbumTitle";
	public static final String COLUMN_ALBUM_TITLE = "album_title";
	public static final String COLUMN_ALBUM_SIZE = "size";
	public static final String COLUMN_ALBUM_TOTALPAGE = "total_page";
	public static final String COLUMN_ALBUM_PAGE = "page";
	
	// History
	public static final String COLUMN_STATE = "state";
	// Content Table
	public static final String COLUMN_DATA = "data";
	public static final String COLUMN_CONTENTS = "contents";

	
	// Content Provider Path (define suffix)
	// Index
	public static final Uri uriIndex_Goodlist = Uri.parse("content://"
			+ AUTHORITY + "/" + TABLE_INDEX_GOODLIST);
	public static final Uri uriIndex_Hotlist = Uri.parse("content://"
			+ AUTHORITY + "/" + TABLE_INDEX_HOTLIST);
	public static final Uri uriIndex_Todaylist = Uri.parse("content://"
			+ AUTHORITY + "/" + TABLE_INDEX_TODAYLIST);
	public static final Uri uriIndex_Dailypic = Uri.parse("content://"
			+ AUTHORITY + "/" + TABLE_INDEX_DAILYPIC);
	//Detail
	public static final Uri uriDetail_Goodlist = Uri.parse("content://"
			+ AUTHORITY + "/" + TABLE_DETAIL_GOODLIST);
	public static final Uri uriDetail_Hotlist = Uri.parse("content://"
			+ AUTHORITY + "/" + TABLE_DETAIL_HOTLIST);
	public static final Uri uriDetail_Todaylist = Uri.parse("content://"
			+ AUTHORITY + "/" + TABLE_DETAIL_TODAYLIST);
	public static final Uri uriDetail_TodaylistSub = Uri.parse("content://"
			+ AUTHORITY + "/" + TABLE_DETAIL_TODAYLIST_SUB);
	public static final Uri uriDetail_Dailypic = Uri.parse("content://"
			+ AUTHORITY + "/" + TABLE_DETAIL_DAILYPIC);
	//Bookmark
	public static final Uri uriDetail_Bookmark = Uri.parse("content://"
			+ AUTHORITY + "/" + TABLE_BOOKMARK);
	// Content
	public static final Uri uriDetail_Content = Uri.parse("content://"
			+ AUTHORITY + "/" + TABLE_CONTENT);
	// History
	public static final Uri uriDetail_History = Uri.parse("content://"
			+ AUTHORITY + "/" + TABLE_HISTORY);
	// Search Suggestion
	public static final Uri uriDetail_Suggestion = Uri.parse("content://"
			+ AUTHORITY + "/" + TABLE_SUGGESTION);
	// Album
	public static final Uri uriAlbum = Uri.parse("content://"
			+ AUTHORITY + "/" + TABLE_ALBUM);
	// Match code
	private static final int INDEX_GOODLIST = 1;
	/**
	 * Match codes run from 1 to 14, one per table. The static matcher block and the switch in
	 * getTable must list the same codes, or a table can no longer be reached.
	 */
	private static final int INDEX_HOTLIST = 2;
	private static final int INDEX_TODAYLIST = 3;
	private static final int INDEX_DALYPIC = 4;
	private static final int DETAIL_GOODLIST = 5;
	private static final int DETAIL_HOTLIST = 6;
	private static final int DETAIL_TODAYLIST = 7;
	private static final int DETAIL_TODAYLIST_SUB = 8;
	private static final int DETAIL_DAILYPIC = 9;
	private static final int BOOKMARK = 10;
	private static final int HISTORY = 11;
	private static final int SUGGESTION = 12;
	private static final int CONTENT = 13;
	private static final int ALBUM = 14;
	// Match all Uris
	private static final UriMatcher mUriMatcher;
	// SQLiteOpenHelper
	private DatabaseHelper mHelper;
	
	@Override
	public int bulkInsert(Uri uri, ContentValues[] values) {
		// Returns -1 when the URI does not match. Otherwise the target table is emptied first, so
		// the call replaces the table's rows rather than appending to them. The count returned is
		// values.length, set before the loop, so it counts the rows attempted, not the rows that
		// insert actually stored.
		int NumInserted = -1;
		// Check Uri match rule
		if (mUriMatcher.match(uri) != UriMatcher.NO_MATCH) {
			// Get SQLiteDatabase
			SQLiteDatabase db = getHelper().getWritableDatabase();
			//Set Lock
			db.setLockingEnabled(true);
			// Get target Table Name by uri
			String tableName = getTable(uri);
			// Try to insert
			if (tableName != null) {
				// Remove old data
				getHelper().clearTable(db, tableName);
				// Bulk Insert
				NumInserted = values.length;
				// Each row goes through insert, so each stored row sends its own notifyChange on
				// the row URI, and a row that fails is only logged while the loop continues.
				for (int i = 0; i < NumInserted; i++) {
					// Insert one-by-one
					insert(uri, values[i]);
				}
			}
		} else {
			Log.e(TAG, "Unknown URI " + uri);
		}
		return NumInserted;
	}
	
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		// Get SQLiteDatabase
		SQLiteDatabase db = getHelper().getWritableDatabase();
		//Set Lock
		db.setLockingEnabled(true);
		// Get target Table Name by uri
		String tableName = getTable(uri);
		// Is match?
		int count = 0;
		// getTable returns null for any URI the matcher does not know, including a table path with
		// a row id appended, such as the URI that insert returns. Such calls report -1 and change
		// nothing.
		if (tableName == null) {
			count = -1;
		} else {
			count = db.delete(tableName, selection, selectionArgs);
			// Observers of the request URI are notified even when no row was deleted. Deleting
			// from bookmark or detail_todaylist also fires the triggers created in onCreate, which
			// remove the linked rows in content or detail_todaylist_sub.
			getContext().getContentResolver().notifyChange(uri, null);
		}

		return count;
	}
	
	@Override
	public String getType(Uri uri) {
		// No MIME types are declared, so every URI reports null.
		return null;
	}
	
	@Override
	public Uri insert(Uri uri, ContentValues values) {
		// Check Uri match rule
		Uri resultUri = null;
		if (mUriMatcher.match(uri) == UriMatcher.NO_MATCH) {
			Log.e(TAG, "Unknown URI " + uri);
		} else {
			// Get SQLiteDatabase
			SQLiteDatabase db = getHelper().getWritableDatabase();
			//Set Lock
			db.setLockingEnabled(true);
			// Get target Table Name by uri
			String tableName = getTable(uri);
			// Try to insert
			if (tableName != null) {
				// For index_goodlist and index_dailypic the table is emptied before each single
				// insert, so after any insert these tables hold only that one row. The switch
				// needs no break or default because the other codes take no action here.
				switch (mUriMatcher.match(uri)) {
				case INDEX_GOODLIST:
				case INDEX_DALYPIC:
					// Remove old data and insert new data at once
					getHelper().clearTable(db, tableName);
				}
				// SQLiteDatabase.insert returns -1 on failure, for example on a NOT NULL or UNIQUE
				// violation such as a repeated suggestion title. AUTOINCREMENT ids start at 1, so
				// rowId > 0 marks success.
				long rowId = db.insert(tableName, null, values);
				if (rowId > 0) {
					// The new row id is appended to the table path, for example the bookmark path
					// followed by /7. The matcher has no id pattern, so passing this URI back to
					// query, update or delete finds no table.
					resultUri = ContentUris.withAppendedId(uri, rowId);
					Context context = getContext();
					ContentResolver cr = context.getContentResolver();
					cr.notifyChange(resultUri, null);
				} else {
					// Insert Error
					Log.e(TAG, "Failed to insert row into " + uri);
				}
			}
		}
		return resultUri;
	}
	
	@Override
	public boolean onCreate() {
		// The database is not opened here. getHelper creates the helper on the first data call, so
		// schema creation or upgrade happens at that point.
		return true;
	}
	
	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		// Get target Table Name by uri
		String tableName = getTable(uri);
		Cursor c = null;
		// An unknown URI yields a null cursor, which callers must check before use.
		if (tableName != null) {
			qb.setTables(tableName);
			// Get SQLiteDatabase
			SQLiteDatabase db = getHelper().getReadableDatabase();
			// Execute query
			c = qb.query(db, projection, selection, selectionArgs, null, null,
					sortOrder);
			// Registering the request URI lets this cursor be signalled when update or delete
			// notifies the same table URI.
			c.setNotificationUri(getContext().getContentResolver(), uri);
		}
		// Return cursor
		return c;
	}

	@Override
	public int update(Uri uri, ContentValues values, String where,
			String[] whereArgs) {
		// Get SQLiteDatabase
		SQLiteDatabase db = getHelper().getWritableDatabase();
		//Set Lock
		db.setLockingEnabled(true);
		// Get target Table Name by uri
		String tableName = getTable(uri);
		// Is match?
		int count = 0;
		if (tableName == null) {
			count = -1;
		} else {
			// Returns the number of rows changed, and the notification goes out even when that
			// number is 0.
			count = db.update(tableName, values, where, whereArgs);
			getContext().getContentResolver().notifyChange(uri, null);
		}
		return count;
	}
	
	/**
	 * Define macher rules
	 */
	static {
		// Only exact table paths are registered, with no trailing id segment, and match returns
		// NO_MATCH (-1) for anything else.
		mUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
		// Index
		mUriMatcher.addURI(AUTHORITY, TABLE_INDEX_GOODLIST, INDEX_GOODLIST);
		mUriMatcher.addURI(AUTHORITY, TABLE_INDEX_HOTLIST, INDEX_HOTLIST);
		mUriMatcher.addURI(AUTHORITY, TABLE_INDEX_TODAYLIST, INDEX_TODAYLIST);
		mUriMatcher.addURI(AUTHORITY, TABLE_INDEX_DAILYPIC, INDEX_DALYPIC);
		// Detail
		mUriMatcher.addURI(AUTHORITY, TABLE_DETAIL_GOODLIST, DETAIL_GOODLIST);
		mUriMatcher.addURI(AUTHORITY, TABLE_DETAIL_HOTLIST, DETAIL_HOTLIST);
		mUriMatcher.addURI(AUTHORITY, TABLE_DETAIL_TODAYLIST, DETAIL_TODAYLIST);
		mUriMatcher.addURI(AUTHORITY, TABLE_DETAIL_TODAYLIST_SUB, DETAIL_TODAYLIST_SUB);
		mUriMatcher.addURI(AUTHORITY, TABLE_DETAIL_DAILYPIC, DETAIL_DAILYPIC);
		//Bookmark
		mUriMatcher.addURI(AUTHORITY, TABLE_BOOKMARK, BOOKMARK);
		// History
		mUriMatcher.addURI(AUTHORITY, TABLE_HISTORY, HISTORY);
		// Content
		mUriMatcher.addURI(AUTHORITY, TABLE_CONTENT, CONTENT);
		// Search Suggestion
		mUriMatcher.addURI(AUTHORITY, TABLE_SUGGESTION, SUGGESTION);
		// Album
		mUriMatcher.addURI(AUTHORITY, TABLE_ALBUM, ALBUM);
	}
	
	/**
	 * General database opreation class
	 */
	static class DatabaseHelper extends SQLiteOpenHelper {

		/**
		 * Passing DATABASE_VERSION makes SQLiteOpenHelper call onCreate for a new database file
		 * and onUpgrade when the stored version is lower.
		 */
		DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}
		
		/**
		 * Remove old data when insert
		 * 
		 * @param db
		 *            SQLiteDatabase
		 * @param tableName
		 *            target table name
		 */
		public void clearTable(SQLiteDatabase db, String tableName) {
			// The table name is spliced into SQL text, and callers pass names that come from
			// getTable.
			String deleteTemp = "delete from " + tableName;
			db.execSQL(deleteTemp);
		}
		
		/**
		 * Every table and trigger is created with IF NOT EXISTS except album, so onUpgrade can
		 * rerun this method. It adds only what is missing and leaves existing tables and rows
		 * alone. The ondelete trigger removes detail_todaylist_sub rows whose _id equals a deleted
		 * detail_todaylist row's _id. The onbookmarkdelete trigger removes content rows matching a
		 * deleted bookmark's id and id_sub. The declared FOREIGN KEY has no ON DELETE action, so
		 * these triggers do the cleanup.
		 */
		@Override
		public void onCreate(SQLiteDatabase db) {
			/**
			 * Create data table
			 */
			// Index good
			db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_INDEX_GOODLIST
					+ " (" + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
					+ COLUMN_INDEX + " INTEGER UNIQUE NOT NULL," 
					+ COLUMN_TITLE + " TEXT NOT NULL," 
					+ COLUMN_ABSTRACT + " TEXT NOT NULL,"
					+ COLUMN_IMG_URL + " TEXT,"
					+ COLUMN_IMG + " TEXT);");
			// Index hot
			db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_INDEX_HOTLIST
					+ " (" + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
					+ COLUMN_INDEX + " INTEGER UNIQUE NOT NULL," 
					+ COLUMN_TITLE + " TEXT NOT NULL," 
					+ COLUMN_ABSTRACT + " TEXT NOT NULL);");
			// Index Today
			db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_INDEX_TODAYLIST
					+ " (" + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
					+ COLUMN_TITLE + " TEXT NOT NULL,"
					+ COLUMN_DATE + " TEXT NOT NULL);");
			// Index daily pic
			db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_INDEX_DAILYPIC
					+ " (" + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
					+ COLUMN_INDEX + " INTEGER UNIQUE NOT NULL,"
					+ COLUMN_ABSTRACT + " TEXT NOT NULL," 
					+ COLUMN_IMG_URL + " TEXT NOT NULL,"
					+ COLUMN_IMG_ORI + " TEXT NOT NULL,"
					+ COLUMN_IMG + " TEXT,"
					+ COLUMN_IMG_TITLE + " TEXT);");
			// Detail good
			db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_DETAIL_GOODLIST
					+ " (" + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
					+ COLUMN_INDEX + " INTEGER UNIQUE NOT NULL,"
					+ COLUMN_TITLE + " TEXT NOT NULL,"
					+ COLUMN_ABSTRACT + " TEXT NOT NULL,"
					+ COLUMN_IMG_URL + " TEXT,"
					+ COLUMN_IMG + " TEXT);");
			// Detail hot
			db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_DETAIL_HOTLIST
					+ " (" + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
					+ COLUMN_INDEX + " INTEGER UNIQUE NOT NULL,"
					+ COLUMN_TITLE + " TEXT NOT NULL," 
					+ COLUMN_ABSTRACT + " TEXT NOT NULL);");
			// Detail today title
			db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_DETAIL_TODAYLIST
					+ " (" + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
					+ COLUMN_MONTH + " INTEGER NOT NULL,"
					+ COLUMN_DATE + " INTEGER UNIQUE NOT NULL,"
					+ COLUMN_TITLE + " TEXT NOT NULL);");
			// Detail today content
			db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_DETAIL_TODAYLIST_SUB
					+ " (" + COLUMN_ID + " INTEGER,"
					+ COLUMN_ABSTRACT + " TEXT NOT NULL,"
					+ "FOREIGN KEY (" + COLUMN_ID + ") REFERENCES " + TABLE_DETAIL_TODAYLIST + "(" + COLUMN_ID + "));");
			// Detail today content opreation
			db.execSQL("CREATE TRIGGER IF NOT EXISTS ondelete AFTER DELETE ON "
					+ TABLE_DETAIL_TODAYLIST + " FOR EACH ROW BEGIN DELETE FROM " 
					+ TABLE_DETAIL_TODAYLIST_SUB + " WHERE " + TABLE_DETAIL_TODAYLIST_SUB + "." + COLUMN_ID + "=old." + COLUMN_ID 
					+ "; END;");
			// Detail daily pic
			db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_DETAIL_DAILYPIC
					+ " (" + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
					+ COLUMN_INDEX + " INTEGER UNIQUE NOT NULL,"
					+ COLUMN_ABSTRACT + " TEXT NOT NULL,"
					+ COLUMN_IMG_URL + " TEXT NOT NULL,"
					+ COLUMN_IMG_ORI + " TEXT NOT NULL,"
					+ COLUMN_IMG + " TEXT,"
					+ COLUMN_IMG_TITLE + " TEXT,"
					+ COLUMN_DATE + " TEXT NOT NULL);");
			// History
			db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_HISTORY
					+ " (" + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
					+ COLUMN_INDEX + " INTEGER NOT NULL,"
					+ COLUMN_INDEX_SUB + " INTEGER NOT NULL,"
					+ COLUMN_TITLE + " TEXT NOT NULL,"
					+ COLUMN_STATE + " TEXT,"
					+ COLUMN_DATE + " TEXT );");
			// Bookmark
			db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_BOOKMARK
					+ " (" + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
					+ COLUMN_INDEX + " INTEGER NOT NULL,"
					+ COLUMN_INDEX_SUB + " INTEGER NOT NULL,"
					+ COLUMN_TITLE + " TEXT NOT NULL);");
			// Content
			db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_CONTENT
					+ " (" + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
					+ COLUMN_INDEX + " INTEGER NOT NULL,"
					+ COLUMN_INDEX_SUB + " INTEGER NOT NULL,"
					+ COLUMN_DATA + " BLOB,"
					+ COLUMN_CONTENTS + " TEXT);");
			// Bookmark opreation
			db.execSQL("CREATE TRIGGER IF NOT EXISTS onbookmarkdelete AFTER DELETE ON "
					+ TABLE_BOOKMARK + " FOR EACH ROW BEGIN DELETE FROM " 
					+ TABLE_CONTENT + " WHERE " + TABLE_CONTENT + "." + COLUMN_INDEX + "=old." + COLUMN_INDEX + " and "
					        + TABLE_CONTENT + "." + COLUMN_INDEX_SUB + "=old." + COLUMN_INDEX_SUB 
					+ "; END;");
			//Serach Suggestion 
			db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_SUGGESTION
					+ " (" + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
					+ COLUMN_TITLE + " TEXT UNIQUE NOT NULL);");
			//Album
			// The album table is always recreated empty
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_ALBUM);
			// This drop-and-create runs on every onCreate, including the one after each upgrade,
			// so cached album rows never survive a schema version change.
			db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_ALBUM
					+ " ( " + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
					+ COLUMN_ALBUM_ID + " INTEGER NOT NULL ,"
					+ COLUMN_INDEX + " INTEGER NOT NULL ,"
					+ COLUMN_INDEX_SUB + " INTEGER NOT NULL ,"
					+ COLUMN_IMAGE_ARRAY + " TEXT NOT NULL ,"
					+ COLUMN_ALBUM_NEXT + " INTEGER NOT NULL ,"
					+ COLUMN_ALBUM_NEXT_TITLE + " TEXT NOT NULL ,"
					+ COLUMN_ALBUM_PREV + " INTEGER NOT NULL ,"
					+ COLUMN_ALBUM_PREV_TITLE + " TEXT NOT NULL ,"
					+ COLUMN_ALBUM_TITLE + " INTEGER NOT NULL ,"
					+ COLUMN_ALBUM_SIZE + " INTEGER NOT NULL,"
					+ COLUMN_ALBUM_TOTALPAGE + " INTEGER NOT NULL,"
					+ COLUMN_ALBUM_PAGE + " INTEGER NOT NULL " +
			");");
			Log.d("Cache", "init");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// The switch keys on the old version only. From 29 the history ALTER runs and control
			// falls through into default, which drops every table. Any version other than 29, 31
			// and 32 goes straight to default. From 31 the content table gains the contents column
			// and keeps its rows, and from 32 nothing changes. Example: an upgrade from 31 to 33
			// keeps bookmarks and history, while an upgrade from 30 to 33 loses them.
			switch (oldVersion) {
				case DATABASE_VERSION_1_0_1_0:
					db.execSQL("ALTER TABLE " + TABLE_HISTORY + " ADD " + COLUMN_DATE + " TEXT ");
				default:
					db.execSQL("DROP TABLE IF EXISTS " + TABLE_INDEX_GOODLIST);
					db.execSQL("DROP TABLE IF EXISTS " + TABLE_INDEX_HOTLIST);
					db.execSQL("DROP TABLE IF EXISTS " + TABLE_INDEX_TODAYLIST);
					db.execSQL("DROP TABLE IF EXISTS " + TABLE_INDEX_DAILYPIC);
					db.execSQL("DROP TABLE IF EXISTS " + TABLE_DETAIL_GOODLIST);
					db.execSQL("DROP TABLE IF EXISTS " + TABLE_DETAIL_HOTLIST);
					db.execSQL("DROP TABLE IF EXISTS " + TABLE_DETAIL_TODAYLIST);
					db.execSQL("DROP TABLE IF EXISTS " + TABLE_DETAIL_TODAYLIST_SUB);
					db.execSQL("DROP TABLE IF EXISTS " + TABLE_DETAIL_DAILYPIC);
					db.execSQL("DROP TABLE IF EXISTS " + TABLE_BOOKMARK);
					db.execSQL("DROP TABLE IF EXISTS " + TABLE_HISTORY);
					db.execSQL("DROP TABLE IF EXISTS " + TABLE_SUGGESTION);
					db.execSQL("DROP TABLE IF EXISTS " + TABLE_CONTENT);
					db.execSQL("DROP TABLE IF EXISTS " + TABLE_ALBUM);
					break;
				case DATABASE_VERSION_1_2_0_0:
					// ALTER TABLE ADD fills the new column with NULL for existing rows, which
					// contents allows because it is declared without NOT NULL.
					db.execSQL("ALTER TABLE " + TABLE_CONTENT + " ADD " + COLUMN_CONTENTS + " TEXT ");
					break;
				case DATABASE_VERSION_1_3_0_0:
					break;
			}
			// Runs after every branch, so dropped tables come back empty with the current columns
			// and album is emptied again.
			onCreate(db);
		}
	}

	/**
	 * Get database helper Singleton
	 * 
	 * @return DatabaseHelper
	 */
	private synchronized DatabaseHelper getHelper() {
		// synchronized makes concurrent first calls create a single helper. SQLiteOpenHelper then
		// opens the file on the first getWritableDatabase or getReadableDatabase call.
		if (mHelper == null) {
			mHelper = new DatabaseHelper(getContext());
		}
		return mHelper;
	}

	/**
	 * get Detail Table Name by uri
	 * 
	 * @param uri
	 *            Uri
	 * @return String table name
	 */
	private String getTable(Uri uri) {
		String tableName;
		// Maps each of the 14 match codes to its table. Any other result, NO_MATCH included, logs
		// an error and gives null, which query, update and delete treat as an unknown URI.
		switch (mUriMatcher.match(uri)) {
		case INDEX_GOODLIST:
			tableName = TABLE_INDEX_GOODLIST;
			break;
		case INDEX_HOTLIST:
			tableName = TABLE_INDEX_HOTLIST;
			break;
		case INDEX_TODAYLIST:
			tableName = TABLE_INDEX_TODAYLIST;
			break;
		case INDEX_DALYPIC:
			tableName = TABLE_INDEX_DAILYPIC;
			break;
		case DETAIL_GOODLIST:
			tableName = TABLE_DETAIL_GOODLIST;
			break;
		case DETAIL_HOTLIST:
			tableName = TABLE_DETAIL_HOTLIST;
			break;
		case DETAIL_TODAYLIST:
			tableName = TABLE_DETAIL_TODAYLIST;
			break;
		case DETAIL_TODAYLIST_SUB:
			tableName = TABLE_DETAIL_TODAYLIST_SUB;
			break;
		case DETAIL_DAILYPIC:
			tableName = TABLE_DETAIL_DAILYPIC;
			break;
		case BOOKMARK:
			tableName = TABLE_BOOKMARK;
			break;
		case HISTORY:
			tableName = TABLE_HISTORY;
			break;
		case SUGGESTION:
			tableName = TABLE_SUGGESTION;
			break;
		case CONTENT:
			tableName = TABLE_CONTENT;
			break;
		case ALBUM:
			tableName = TABLE_ALBUM;
			break;
		default:
			tableName = null;
			Log.e(TAG, "Unknown URI " + uri);
			break;
		}
		return tableName;
	}
}
