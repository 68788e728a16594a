package app.swan.mini.core.bookshelf.api;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.core.swan.framework.api.result.ApiResult2;
import app.home.launch.JsonUtils;
import app.platform.swan.core.api.base.SwanApiContext;
import app.platform.swan.core.api.base.SwanBaseApi;
import app.platform.swan.core.api.result.ApiResult;
import app.runtime.SwanApp;

/**
 * _naBookshelf: the user's bookshelf of a mini-app's contents, kept in the host's database
 * (swan_bookshelf.db), one shelf per app. insertBookshelf puts {"contentId", "title"} on it,
 * deleteBookshelf and queryBookshelf take {"contentIds": [...]}, updateBookshelfReadTime marks
 * {"contentId"} as read now. Answers go to the page's callback "cb".
 */
public class DbManager extends SwanBaseApi {
    public static final String DB_NAME = "swan_bookshelf.db";
    public static final String TABLE = "bookshelf";
    public static final String KEY_CONTENT_ID = "contentId";
    public static final String KEY_CONTENT_IDS = "contentIds";
    public static final String KEY_TITLE = "title";

    private BookshelfOpenHelper helper;

    public DbManager(@NonNull SwanApiContext apiContext) {
        super(apiContext);
    }

    @Override
    public String getModuleName() {
        return "Bookshelf";
    }

    private synchronized SQLiteDatabase db(Context context) {
        if (helper == null) {
            helper = new BookshelfOpenHelper(context.getApplicationContext());
        }
        return helper.getWritableDatabase();
    }

    public ApiResult insertBookshelf(String params) {
        return handleAction(params, true, false, true, new ActionHandler() {
            @Override
            public ApiResult handle(@Nullable SwanApp app, @Nullable Activity activity, @NonNull JSONObject json,
                                    @Nullable String cb) {
                String contentId = json.optString(KEY_CONTENT_ID);
                if (TextUtils.isEmpty(contentId)) {
                    return new ApiResult2(202, "contentId is required");
                }
                ContentValues values = new ContentValues();
                values.put("app_id", app.getAppId());
                values.put("content_id", contentId);
                values.put("title", json.optString(KEY_TITLE));
                values.put("create_time", System.currentTimeMillis());
                values.put("read_time", 0L);
                long row = db(getContext()).insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_IGNORE);
                invokeCallback(cb, row == -1 ? new ApiResult2(10001, "already in the bookshelf") : new ApiResult2(0));
                return ApiResult2.asyncResult();
            }
        });
    }

    public ApiResult deleteBookshelf(String params) {
        return handleAction(params, true, false, true, new ActionHandler() {
            @Override
            public ApiResult handle(@Nullable SwanApp app, @Nullable Activity activity, @NonNull JSONObject json,
                                    @Nullable String cb) {
                JSONArray ids = json.optJSONArray(KEY_CONTENT_IDS);
                if (ids == null || ids.length() == 0) {
                    return new ApiResult2(202, "contentIds must be a non-empty array");
                }
                int deleted = 0;
                for (int i = 0; i < ids.length(); i++) {
                    deleted += db(getContext()).delete(TABLE, "app_id = ? AND content_id = ?",
                            new String[]{app.getAppId(), ids.optString(i)});
                }
                invokeCallback(cb, new ApiResult2(0, JsonUtils.put(new JSONObject(), "deleted", deleted)));
                return ApiResult2.asyncResult();
            }
        });
    }

    public ApiResult queryBookshelf(String params) {
        return handleAction(params, true, false, true, new ActionHandler() {
            @Override
            public ApiResult handle(@Nullable SwanApp app, @Nullable Activity activity, @NonNull JSONObject json,
                                    @Nullable String cb) {
                JSONArray ids = json.optJSONArray(KEY_CONTENT_IDS);
                if (ids == null) {
                    return new ApiResult2(202, "contentIds must be an array");
                }
                JSONArray list = new JSONArray();
                try {
                    for (int i = 0; i < ids.length(); i++) {
                        list.put(query(app.getAppId(), ids.optString(i)));
                    }
                } catch (JSONException e) {
                    return new ApiResult2(10001, e.getMessage());
                }
                invokeCallback(cb, new ApiResult2(0, JsonUtils.put(new JSONObject(), "list", list)));
                return ApiResult2.asyncResult();
            }
        });
    }

    public ApiResult updateBookshelfReadTime(String params) {
        return handleAction(params, true, false, true, new ActionHandler() {
            @Override
            public ApiResult handle(@Nullable SwanApp app, @Nullable Activity activity, @NonNull JSONObject json,
                                    @Nullable String cb) {
                String contentId = json.optString(KEY_CONTENT_ID);
                if (TextUtils.isEmpty(contentId)) {
                    return new ApiResult2(202, "contentId is required");
                }
                ContentValues values = new ContentValues();
                values.put("read_time", System.currentTimeMillis());
                int updated = db(getContext()).update(TABLE, values, "app_id = ? AND content_id = ?",
                        new String[]{app.getAppId(), contentId});
                invokeCallback(cb, updated == 0 ? new ApiResult2(10001, "not in the bookshelf") : new ApiResult2(0));
                return ApiResult2.asyncResult();
            }
        });
    }

    /**
     * The host has no bookshelf page of its own to open.
     */
    public ApiResult navigateToBookshelf(String params) {
        return handleAction(params, true, false, false, new ActionHandler() {
            @Override
            public ApiResult handle(@Nullable SwanApp app, @Nullable Activity activity, @NonNull JSONObject json,
                                    @Nullable String cb) {
                return new ApiResult2(10001, "the host has no bookshelf page");
            }
        });
    }

    private JSONObject query(String appId, String contentId) throws JSONException {
        JSONObject item = new JSONObject();
        item.put(KEY_CONTENT_ID, contentId);
        try (Cursor cursor = db(getContext()).query(TABLE, new String[]{"title", "read_time"},
                "app_id = ? AND content_id = ?", new String[]{appId, contentId}, null, null, null)) {
            boolean found = cursor.moveToFirst();
            item.put("isInBookshelf", found);
            if (found) {
                item.put(KEY_TITLE, cursor.getString(0));
                item.put("readTime", cursor.getLong(1));
            }
        }
        return item;
    }

    private static class BookshelfOpenHelper extends SQLiteOpenHelper {
        BookshelfOpenHelper(Context context) {
            super(context, DB_NAME, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (app_id TEXT NOT NULL, content_id TEXT NOT NULL, title TEXT,"
                    + " create_time INTEGER, read_time INTEGER, PRIMARY KEY (app_id, content_id))");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
