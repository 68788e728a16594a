package com.baidu.swan.apps.database;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Serves the host's database (DbContract): content://authority/topping and /history, each its
 * table; a change is told to the observers of its uri.
 */
public class SwanAppDbProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        return true;
    }

    @Nullable
    private static String table(Uri uri) {
        String path = uri.getLastPathSegment();
        if ("topping".equals(path)) {
            return SwanAppDbControl.TABLE_TOPPING;
        }
        return "history".equals(path) ? SwanAppDbControl.TABLE_HISTORY : null;
    }

    private SQLiteDatabase db() {
        return SwanAppDbControl.getInstance(getContext()).getWritableDatabase();
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection,
            @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        String table = table(uri);
        return table == null ? null : db().query(table, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        String table = table(uri);
        if (table == null || db().insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE) < 0) {
            return null;
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return uri;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        String table = table(uri);
        int count = table == null ? 0 : db().delete(table, selection, selectionArgs);
        if (count > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection,
            @Nullable String[] selectionArgs) {
        String table = table(uri);
        int count = table == null ? 0 : db().update(table, values, selection, selectionArgs);
        if (count > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }
}
