package app.cache;

import android.database.Cursor;

/**
 * 包装一个 Cursor 的记录对象
 */
public class CursorRecord {
    public final Cursor cursor;

    public CursorRecord(Cursor cursor) {
        this.cursor = cursor;
    }
}
