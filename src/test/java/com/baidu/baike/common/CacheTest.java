package com.baidu.baike.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The oldest version's Cache provider over baike.db, reached through the app's ContentResolver
 * under the authority the manifest gives it.
 */
@RunWith(RobolectricTestRunner.class)
public class CacheTest {
    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    private static ContentValues lemma(int id, int sub) {
        ContentValues values = new ContentValues();
        values.put(Cache.COLUMN_INDEX, id);
        values.put(Cache.COLUMN_INDEX_SUB, sub);
        return values;
    }

    private int count(Uri uri) {
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            return cursor.getCount();
        }
    }

    @Test
    public void deletingABookmarkDropsItsOfflineContent() {
        ContentValues bookmark = lemma(7, 0);
        bookmark.put(Cache.COLUMN_TITLE, "长城");
        assertNotNull(resolver.insert(Cache.uriDetail_Bookmark, bookmark));
        ContentValues content = lemma(7, 0);
        content.put(Cache.COLUMN_CONTENTS, "<p>长城</p>");
        resolver.insert(Cache.uriDetail_Content, content);
        resolver.insert(Cache.uriDetail_Content, lemma(8, 0));
        assertEquals(2, count(Cache.uriDetail_Content));

        assertEquals(1, resolver.delete(Cache.uriDetail_Bookmark, Cache.COLUMN_INDEX + "=?", new String[] {"7"}));
        try (Cursor left = resolver.query(Cache.uriDetail_Content, null, null, null, null)) {
            assertEquals(1, left.getCount());
            left.moveToFirst();
            assertEquals(8, left.getInt(left.getColumnIndexOrThrow(Cache.COLUMN_INDEX)));
        }
    }

    @Test
    public void theGoodListKeepsOnlyItsLatestRowAndUnknownTablesAreRefused() {
        for (int id = 1; id <= 2; id++) {
            ContentValues good = new ContentValues();
            good.put(Cache.COLUMN_INDEX, id);
            good.put(Cache.COLUMN_TITLE, "t" + id);
            good.put(Cache.COLUMN_ABSTRACT, "a" + id);
            assertNotNull(resolver.insert(Cache.uriIndex_Goodlist, good));
        }
        assertEquals(1, count(Cache.uriIndex_Goodlist));

        Uri unknown = Uri.parse("content://" + Cache.AUTHORITY + "/nothing");
        assertNull(resolver.insert(unknown, lemma(1, 0)));
        assertNull(resolver.query(unknown, null, null, null, null));
        assertEquals(-1, resolver.delete(unknown, null, null));
    }
}
