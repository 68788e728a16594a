/*
 * Declares access to records of recently used mini-apps: URIs built from an int or from a type
 * plus an optional appId, cursor queries for one app or for all, and clearing. LIMIT declares the
 * cap as 200 records.
 */
package app.swan.host.ui;

import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 最近使用的小程序记录存储接口
 *
 */
public interface RecentAppStore {
    /**
     * 最近访问记录最大条数
     */
    int LIMIT = 200;

    @NonNull
    Uri buildUri(int i);

    Cursor queryByAppId(String appId);

    Cursor queryAll();

    void clear();

    @NonNull
    Uri buildUriWithType(int type, @Nullable String appId);

    interface RecentAppColumns {

        String COL_APP_ID = "app_id";
        String COL_APP_NAME = "app_name";
        String COL_APP_ICON = "app_icon";
        String COL_VISIT_TIME = "visit_time";
        String COL_APP_TYPE = "app_type";
        String COL_FRAME_TYPE = "frame_type";
    }
}
