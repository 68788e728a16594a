/*
 * Declares how favourite records are read: a non-null content URI to query, a parser that turns
 * the cursor's current row into a non-null SessionRecord, and a reload hook, plus string constants
 * naming columns.
 */
package app.swan.host.ui;

import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;

import app.session.model.SessionRecord;

/**
 * 收藏数据提供者接口
 *
 */
public interface FavorDataProvider {

    /**
     * 获取收藏数据URI
     *
     * @return URI
     */
    @NonNull Uri getContentUri();

    /**
     * 解析游标数据
     *
     * @param cursor 数据库游标
     * @return 会话记录对象
     */
    @NonNull SessionRecord parseCursor(@NonNull Cursor cursor);

    /**
     * 重新加载数据
     */
    void reload();

    /**
     * Each constant is a plain column-name string, so editing a value changes the column named
     * wherever the constant is used, while the Java name stays the same.
     */
    interface FavorColumns {
        String COL_ID = "_id";
        String COL_APP_ID = "app_id";
        String COL_APP_NAME = "app_name";
        String COL_APP_ICON = "app_icon";
        String COL_FRAME_TYPE = "frame_type";
        String COL_PAY_PROTECTED = "pay_protected";
        String COL_TOPPING_TIME = "topping_time";
    }
}
