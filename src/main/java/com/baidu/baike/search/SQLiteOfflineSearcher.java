package com.baidu.baike.search;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.baidu.baike.common.Config;
import com.baidu.baike.common.FolderSettings;
import com.baidu.baike.lemma.dao.LemmaItem;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds lemmas in the installed offline packages. DownloadOfflinePackageTask installs a package's
 * index as the database "lemma"; its table lemma(id, sub_id, title, package, offset, length,
 * version) tells where each lemma lies in the package's data file
 * (FolderSettings.OFFLINE_PACKAGE_FILE_NAME + package). The row of id -1 holds the packages'
 * page style. Without an installed index nothing is found.
 */
public class SQLiteOfflineSearcher {
    private static SQLiteOfflineSearcher sInstance;
    private final Context mContext;

    private SQLiteOfflineSearcher(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized SQLiteOfflineSearcher getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new SQLiteOfflineSearcher(context);
        }
        return sInstance;
    }

    private SQLiteDatabase open() {
        File file = mContext.getDatabasePath(Config.OFFLINE_PACKAGE_DB_NAME);
        if (!file.exists()) {
            return null;
        }
        try {
            return SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        } catch (SQLiteException e) {
            return null;
        }
    }

    private List<LemmaItem> query(String selection, String[] args, int limit) {
        List<LemmaItem> items = new ArrayList<LemmaItem>();
        SQLiteDatabase db = open();
        if (db == null) {
            return items;
        }
        try {
            Cursor c = db.query("lemma", new String[]{"id", "sub_id", "title", "package", "offset", "length", "version"},
                    selection, args, null, null, "id", limit > 0 ? String.valueOf(limit) : null);
            try {
                while (c.moveToNext()) {
                    File data = new File(FolderSettings.OFFLINE_PACKAGE_FILE_NAME + c.getInt(3));
                    LemmaItem.VERSION version = c.getInt(6) == 1 ? LemmaItem.VERSION.V1 : LemmaItem.VERSION.V2;
                    items.add(new LemmaItem(c.getInt(0), c.getInt(1), data, c.getInt(4), c.getInt(5),
                            c.getString(2), version));
                }
            } finally {
                c.close();
            }
        } catch (SQLiteException e) {
            items.clear();
        } finally {
            db.close();
        }
        return items;
    }

    /**
     * The lemmas whose title is keyword (exact) or starts with it, at most limit of them (all when
     * limit is not positive).
     */
    public List<LemmaItem> search(String keyword, int limit, boolean exact) throws IOException {
        if (exact) {
            return query("title = ? and id >= 0", new String[]{keyword}, limit);
        }
        return query("title like ? escape '\\' and id >= 0",
                new String[]{keyword.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_") + "%"}, limit);
    }

    /** Whether an installed package holds the lemma (and its sub-lemma, when subLemmaId > 0). */
    public boolean hasLemmaItem(int lemmaId, int subLemmaId) {
        if (subLemmaId > 0) {
            return !query("id = ? and sub_id = ?", new String[]{String.valueOf(lemmaId), String.valueOf(subLemmaId)}, 1).isEmpty();
        }
        return getLemmaItem(lemmaId) != null;
    }

    /** Whether an installed package holds the lemma. */
    public boolean hasLemmaItem(int lemmaId) {
        return hasLemmaItem(lemmaId, 0);
    }

    /** The lemma's item, or null when no installed package holds it. */
    public LemmaItem getLemmaItem(int lemmaId) {
        List<LemmaItem> items = query("id = ?", new String[]{String.valueOf(lemmaId)}, 1);
        return items.isEmpty() ? null : items.get(0);
    }
}
