package com.baidu.kc.videoclip.draft;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import android.text.TextUtils;

import com.baidu.kc.network.LessonContentTag;
import com.baidu.kc.videoclip.publish.WordItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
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
        super(context, "publish_draft.db", null, 2);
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
                + " time TEXT, video_path TEXT, cover_path TEXT, data TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion < 2) {
            db.execSQL("ALTER TABLE " + TABLE + " ADD COLUMN data TEXT");
        }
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

    /** Saves a new draft; its row id. */
    public synchronized long insertDraft(DraftRecord draft) throws JSONException {
        return getWritableDatabase().insertOrThrow(TABLE, null, toValues(draft));
    }

    public synchronized void updateDraft(DraftRecord draft) throws JSONException {
        getWritableDatabase().update(TABLE, toValues(draft), "_id = ?",
                new String[]{String.valueOf(draft.getId())});
    }

    /** The draft with this id, with all the publish screen keeps of it; null when there is none. */
    public synchronized DraftRecord getDraftById(long id) {
        try (Cursor cursor = getReadableDatabase().query(TABLE,
                new String[]{"title", "time", "video_path", "cover_path", "data"}, "_id = ?",
                new String[]{String.valueOf(id)}, null, null, null)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            DraftRecord draft = new DraftRecord(cursor.getString(0), cursor.getString(1),
                    cursor.getString(2), cursor.getString(3));
            draft.setId(id);
            JSONObject data = new JSONObject(cursor.isNull(4) ? "{}" : cursor.getString(4));
            draft.setDesc(data.optString("desc", null));
            draft.setCopyrightType(data.optInt("copyright", 1));
            draft.setTitleEditable(data.optBoolean("titleEditable", true));
            draft.setEntityType(data.optString("entityType", null));
            draft.setEntityId(data.optInt("entityId"));
            draft.setVideoId(data.optLong("videoId"));
            draft.setStatus(data.optInt("status", DraftRecord.STATUS_DRAFT));
            draft.setCaptureDraftName(data.optString("captureDraftName", null));
            draft.setCoverPercent((float) data.optDouble("coverPercent", 0));
            draft.setSaveToAlbum(data.optBoolean("saveToAlbum"));
            JSONArray words = data.optJSONArray("words");
            for (int i = 0; words != null && i < words.length(); i++) {
                draft.addWordItem(new WordItem(words.getJSONObject(i)));
            }
            JSONArray tags = data.optJSONArray("tags");
            for (int i = 0; tags != null && i < tags.length(); i++) {
                LessonContentTag tag = new LessonContentTag();
                tag._id = tags.getJSONObject(i).optString("_id");
                tag.name = tags.getJSONObject(i).optString("name");
                tag.desc = tags.getJSONObject(i).optString("desc");
                draft.addTag(tag);
            }
            return draft;
        } catch (JSONException e) {
            return null;
        }
    }

    private static ContentValues toValues(DraftRecord draft) throws JSONException {
        JSONObject data = new JSONObject();
        data.put("desc", draft.getDesc());
        data.put("copyright", draft.getCopyrightType());
        data.put("titleEditable", draft.isTitleEditable());
        data.put("entityType", draft.getEntityType());
        data.put("entityId", draft.getEntityId());
        data.put("videoId", draft.getVideoId());
        data.put("status", draft.getStatus());
        data.put("captureDraftName", draft.getCaptureDraftName());
        data.put("coverPercent", draft.getCoverPercent());
        data.put("saveToAlbum", draft.isSaveToAlbum());
        JSONArray words = new JSONArray();
        for (WordItem word : draft.getWordItems()) {
            words.put(word.toJSONObject());
        }
        data.put("words", words);
        JSONArray tags = new JSONArray();
        for (LessonContentTag tag : draft.getTags()) {
            tags.put(new JSONObject().put("_id", tag._id).put("name", tag.name).put("desc", tag.desc));
        }
        data.put("tags", tags);
        ContentValues values = new ContentValues();
        values.put("title", draft.getTitle());
        values.put("time", draft.getTime());
        values.put("video_path", draft.getVideoPath());
        values.put("cover_path", draft.getCoverPath());
        values.put("data", data.toString());
        return values;
    }

    /** The folder of the drafts' covers, made when missing; null without shared storage. */
    public static File getCoverDir() {
        File root = getRootDir();
        if (root == null) {
            return null;
        }
        File covers = new File(root, "cover");
        return covers.isDirectory() || covers.mkdirs() ? covers : null;
    }

    /** Gives the draft its own copy of its video in the drafts folder (a capture's temporary file goes away). */
    public static void prepareDraft(DraftRecord draft) {
        draft.setVideoPath(copyIntoFolder(draft.getVideoPath(), getRootDir()));
    }

    /** A new draft also keeps its own copy of its cover. */
    public static void prepareNewDraft(DraftRecord draft) {
        draft.setCoverPath(copyIntoFolder(draft.getCoverPath(), getCoverDir()));
    }

    /** The path of the file's copy in folder; the path as it is when it is there already or cannot be copied. */
    public static String copyIntoFolder(String path, File folder) {
        if (!isFileExists(path) || folder == null) {
            return path;
        }
        File source = new File(path);
        if (folder.equals(source.getParentFile())) {
            return path;
        }
        File target = new File(folder, source.getName());
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return target.getPath();
        } catch (IOException e) {
            return path;
        }
    }

    /** Whether a saved draft of the video with this id is being uploaded. */
    public boolean isUploading(long videoId) {
        for (DraftRecord draft : savedDrafts()) {
            if (draft.getVideoId() == videoId && draft.getStatus() == DraftRecord.STATUS_UPLOADING) {
                return true;
            }
        }
        return false;
    }

    /** Whether a draft was saved for this entity (a question, topic, lesson ...). */
    public boolean hasDraft(String entityType, long entityId) {
        for (DraftRecord draft : savedDrafts()) {
            if (TextUtils.equals(draft.getEntityType(), entityType) && draft.getEntityId() == entityId) {
                return true;
            }
        }
        return false;
    }

    private List<DraftRecord> savedDrafts() {
        List<DraftRecord> drafts = new ArrayList<>();
        for (DraftRecord row : queryDrafts(false)) {
            DraftRecord draft = getDraftById(row.getId());
            if (draft != null) {
                drafts.add(draft);
            }
        }
        return drafts;
    }
}
