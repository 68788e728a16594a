/*
 * Manages bookmarked entries, each keyed by an entry id and a sub-entry id, through a
 * ContentResolver over two tables. The bookmark table holds id, id_sub and title. The content
 * table holds the downloaded page bytes in data and the JSON text in contents. Bookmarks are added
 * and removed here, and update downloads both documents over HTTP into the content table, for one
 * entry or for every bookmark in turn. Each query helper filters by id and id_sub, reads at most
 * the first match and closes its cursor in a finally block.
 */
package com.baidu.baike.home;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.baidu.baike.common.Cache;
import com.baidu.baike.lemma.dao.LemmaItem;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.json.JSONTokener;

public class BookmarkManager {

    /**
     * Every query, insert, update and delete goes through this resolver using the URIs held in
     * Cache.
     */
    private ContentResolver provider;

    public BookmarkManager(ContentResolver provider) {
        this.provider = provider;
    }

    /**
     * 从数据库中取收藏ID
     */
    private List<Long> getBookmarkLemmaIds() {
        Cursor cursor = this.provider.query(Cache.uriDetail_Bookmark, new String[] { "id", "id_sub" }, null, null,
                null);

        List<Long> lemmAids = new ArrayList<Long>();
        try {
            while (cursor.moveToNext()) {
                // 高32位为词条ID，低32位为子词条ID（-1记为0）
                long id = (long) (cursor.getInt(0)) << 32L | (cursor.getInt(1) == -1 ? 0 : cursor.getInt(1));
                lemmAids.add(id);
            }

        } finally {
            cursor.close();
        }

        return lemmAids;
    }

    /**
     * The two URLs differ only in their path segment; update stores this response as contents and
     * the getPageUrl response as data.
     */
    public static String getContentsUrl(int lemmaId, int subLemmaId) {
        return "http://baike.baidu.com/client/info/" + lemmaId + ".htm?sublemmaid=" + subLemmaId + "&app=1&offline=1&ver=2.0";
    }

    public static String getPageUrl(int lemmaId, int subLemmaId) {
        return "http://baike.baidu.com/client/view/" + lemmaId + ".htm?sublemmaid=" + subLemmaId + "&app=1&offline=1&ver=2.0";
    }

    private byte[] loadContentsById(Context context, Integer id, Integer subId) throws IOException {
        String url = getContentsUrl(id, subId);
        return loadURL(url);
    }

    private byte[] loadDataById(Context context, Integer id, Integer subId) throws IOException {
        String url = getPageUrl(id, subId);
        return loadURL(url);
    }

    /**
     * Reads the whole response into memory in 1024-byte chunks until read returns -1, closing the
     * stream even when a read throws. An IOException from connecting or reading propagates to the
     * caller.
     */
    private static byte[] loadURL(String url) throws IOException {
        URL requestUrl = new URL(url);
        InputStream inputStream = requestUrl.openConnection().getInputStream();
        try {
            ByteArrayOutputStream mByteArrayOutputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int read;
            while ((read = inputStream.read(buffer)) >= 0) {
                mByteArrayOutputStream.write(buffer, 0, read);
            }
            return mByteArrayOutputStream.toByteArray();
        } finally {
            inputStream.close();
        }
    }

    /**
     * Returns the lowercase hex MD5 of the text in the platform default charset, two digits per
     * byte. A byte of -1 becomes 255 and "ff", and a byte of 10 becomes "0a" through the zero
     * padding. If MD5 is unavailable, the empty string is returned.
     */
    public static String md5s(String plainText) {
        String re_md5 = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(plainText.getBytes());
            byte b[] = md.digest();

            int i;

            StringBuffer buf = new StringBuffer("");
            for (int offset = 0; offset < b.length; offset++) {
                i = b[offset];
                if (i < 0)
                    i += 256;
                if (i < 16)
                    buf.append("0");
                buf.append(Integer.toHexString(i));
            }
            re_md5 = buf.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return re_md5;
    }

    /**
     * 下载并保存到数据库中
     * 
     * @param context
     */
    public int update(Context context) {

        // Unpacks each key from getBookmarkLemmaIds, taking the high half as the id and the low 32
        // bits as the sub id, with 0 turned back into -1. Only entries without stored content are
        // fetched, and the return value counts bookmarks visited, not downloads.
        List<Long> limmaIds = this.getBookmarkLemmaIds();
        for (Long d : limmaIds) {
            int lemmaId = (int) (d >> 32); // 高32位
            int subLemmaId = (int) (d & 0xffffffff); // 低32位 有符号
            subLemmaId = (subLemmaId == 0) ? -1 : subLemmaId;
            update(context, lemmaId, subLemmaId);
        }
        return limmaIds.size();
    }

    /**
     * 下载并保存到数据库中
     * 
     * @param context
     * @param lemmaId
     * @param subLemmaId
     */
    public void update(Context context, int lemmaId, int subLemmaId) {
        // Passing false leaves an entry already in the content table untouched instead of
        // downloading it again.
        update(context, lemmaId, subLemmaId, false);
    }

    /**
     * Downloads when no content row exists or when addToBookmark forces a refresh. Both requests
     * finish before any write, so a failed download leaves the table unchanged and returns false.
     * An existing row is updated by id and id_sub; otherwise a row is inserted and counted as one
     * without checking the result. Returns false when nothing needed downloading.
     */
    public boolean update(Context context, Integer lemmaId, Integer subLemmaId, boolean addToBookmark) {
        boolean added = false;
        try {

            boolean updated = hasContent(lemmaId, subLemmaId);

            if (!updated || addToBookmark) {

                byte[] data = loadDataById(context, lemmaId, subLemmaId);
                byte[] contents = loadContentsById(context, lemmaId, subLemmaId);
                ContentValues values = new ContentValues();
                values.put("id", lemmaId);
                values.put("id_sub", subLemmaId);
                values.put("data", data);
                // The contents response is decoded as UTF-8 text, while the page response is
                // stored as raw bytes.
                values.put("contents", new String(contents, "UTF-8"));

                int count;

                if (updated) {
                    count = provider.update(Cache.uriDetail_Content, values, "id=? and id_sub=?",
                            new String[] { lemmaId.toString(), subLemmaId.toString() });
                } else {
                    provider.insert(Cache.uriDetail_Content, values);
                    count = 1;
                }

                if (count > 0) {
                    added = true;
                }

            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return added;
    }

    /**
     * Inserts only when the pair is not yet bookmarked; returns the new row's URI, or null for a
     * duplicate.
     */
    public Uri addBookmark(int lemmaId, int subLemmaId, String title) {
        Uri uri = null;

        if (!inBookmark(lemmaId, subLemmaId)) {
            ContentValues values = new ContentValues();
            values.put("id", lemmaId);
            values.put("id_sub", subLemmaId);
            values.put("title", title);

            uri = provider.insert(Cache.uriDetail_Bookmark, values);
        }
        return uri;
    }

    /**
     * 移除收藏词条
     * 
     * @param lemmaId
     * @param subLemmaId
     * @return
     */
    public boolean removeBookmark(int lemmaId, int subLemmaId) {
        boolean ret = false;
        int count = 0;
        int count2 = 0;
        // Removes the bookmark row and its downloaded content, returning true when either delete
        // removed a row. An exception is printed and swallowed, and if the first delete throws,
        // the second is not attempted.
        try {
            count = provider.delete(Cache.uriDetail_Bookmark, "id=? and id_sub=?",
                    new String[] { String.valueOf(lemmaId), String.valueOf(subLemmaId) });
            count2 = provider.delete(Cache.uriDetail_Content, "id=? and id_sub=?",
                    new String[] { String.valueOf(lemmaId), String.valueOf(subLemmaId) });
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (count > 0 || count2 > 0) {
            ret = true;
        }
        return ret;
    }

    /**
     * 判断是否已经收藏
     * 
     * @param lemmaId
     * @param subLemmaId
     * @return
     */
    public boolean inBookmark(int lemmaId, int subLemmaId) {
        // Existence test: ids go in as string selection arguments, and only whether the cursor has
        // a first row matters.
        Cursor cursor = provider.query(Cache.uriDetail_Bookmark, new String[] { "id" }, "id=? and id_sub=?",
                new String[] { String.valueOf(lemmaId), String.valueOf(subLemmaId) }, null);

        try {
            return cursor.moveToNext();
        } finally {
            cursor.close();
        }
    }

    public boolean hasContent(int lemmaId, int subLemmaId) {
        // Same existence test as inBookmark, run against the content table that update fills.
        Cursor cursor = provider.query(Cache.uriDetail_Content, new String[] { "id" }, "id=? and id_sub=?",
                new String[] { String.valueOf(lemmaId), String.valueOf(subLemmaId) }, null);
        try {
            return cursor.moveToNext();
        } finally {
            cursor.close();
        }
    }

    /**
     * Returns the downloaded page bytes from the data column, or null when nothing is stored.
     */
    public byte[] getContent(int lemmaId, int subLemmaId) {
        Cursor cursor = provider.query(Cache.uriDetail_Content, new String[] { "data" }, "id=? and id_sub=?",
                new String[] { String.valueOf(lemmaId), String.valueOf(subLemmaId) }, null);
        try {
            if (cursor.moveToNext()) {
                return cursor.getBlob(0);
            }
        } finally {
            cursor.close();
        }
        return null;
    }

    public String getContentTitle(int lemmaId, int subLemmaId) {

        Cursor cursor = provider.query(Cache.uriDetail_Content, new String[] { "contents" }, "id=? and id_sub=?",
                new String[] { String.valueOf(lemmaId), String.valueOf(subLemmaId) }, null);
        try {

            if (cursor.moveToNext()) {
                String jsonStr = cursor.getString(0);
                // Reads lemma.lemmaTitle and lemma.subLemmaTitle from the stored JSON. Equal
                // titles give one title; otherwise "A" and "B" give "A (B)". A missing row, a
                // non-object root or a missing key yields the empty string.
                JSONObject jsonObj = (JSONObject) new JSONTokener(jsonStr).nextValue();
                JSONObject lemmaObj = jsonObj.getJSONObject("lemma");
                String lemmaTitle = lemmaObj.getString("lemmaTitle");
                String subLemmaTitle = lemmaObj.getString("subLemmaTitle");

                if (lemmaTitle.equals(subLemmaTitle)) {
                    return lemmaTitle;
                }
                return lemmaTitle + " (" + subLemmaTitle + ")";
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cursor.close();
        }
        return "";
    }

    /**
     * Returns the raw JSON text as stored by update, or null when the pair has no content row.
     */
    public String getContents(int lemmaId, int subLemmaId) {

        Cursor cursor = provider.query(Cache.uriDetail_Content, new String[] { "contents" }, "id=? and id_sub=?",
                new String[] { String.valueOf(lemmaId), String.valueOf(subLemmaId) }, null);
        try {
            if (cursor.moveToNext()) {
                return cursor.getString(0);
            }
        } finally {
            cursor.close();
        }
        return null;
    }

    public String getTitle(int lemmaId, int subLemmaId) {

        // Reads the bookmark title, or returns the empty string when the pair is not bookmarked.
        Cursor cursor = provider.query(Cache.uriDetail_Bookmark, new String[] { "title" }, "id=? and id_sub=?",
                new String[] { String.valueOf(lemmaId), String.valueOf(subLemmaId) }, null);
        try {
            if (cursor.moveToNext()) {
                return cursor.getString(0);
            }
        } finally {
            cursor.close();
        }
        return "";
    }

    public LemmaItem findByTitle(String title) {

        // Matches titles ignoring case and returns the first match that also has downloaded
        // content, skipping those without; null when none qualify.
        Cursor cursor = provider.query(Cache.uriDetail_Bookmark, new String[] { "id", "id_sub" },
                "title=? COLLATE NOCASE", new String[] { title }, null);
        try {
            do {
                if (!cursor.moveToNext()) {
                    break;
                }
                int lemmaId = cursor.getInt(0), subLemmaId = cursor.getInt(1);
                if (hasContent(lemmaId, subLemmaId)) {
                    return new LemmaItem(lemmaId, subLemmaId, title);
                }
            } while (true);

        } finally {
            cursor.close();
        }

        return null;
    }

    public boolean hasOfflineInMyBaike() {
        // The empty selection with no arguments scans every bookmark, issuing one hasContent query
        // per row until the first one with content.
        Cursor cursor = provider.query(Cache.uriDetail_Bookmark, new String[] { "id", "id_sub" }, "",
                new String[] {}, null);
        try {
            while (cursor.moveToNext()) {
                int lemmaId = cursor.getInt(0);
                int subLemmaId = cursor.getInt(1);
                if (hasContent(lemmaId, subLemmaId)) {
                    return true;
                }
            }
        } finally {
            cursor.close();
        }

        return false;

    }

    public void printInfo() {
        // Prints every packed key, then unpacks each one as update does and prints whether content
        // is stored; the bookmark table is read twice.
        System.out.println("limmaIds:" + getBookmarkLemmaIds());
        for (Long d : getBookmarkLemmaIds()) {
            int lemmaId = (int) (d >> 32); // 高32位
            int subLemmaId = (int) (d & 0xffffffff); // 低32位 有负的
            System.out.println(lemmaId + "," + subLemmaId + ":" + hasContent(lemmaId, subLemmaId));
        }
    }
}
