package app.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.baidu.browser.core.database.BdDbDataModel;
import com.baidu.browser.core.database.IDbVersionManager;
import com.baidu.browser.core.database.annotation.BdDbColumn;

import app.database.helper.DatabaseHelper;
import app.database.helper.DbManager;
import app.database.table.DbTable;

/**
 * The mini-apps used on this device, in the database file "device_apps.db" that the version map
 * asset registers with {@link VersionManager}.
 */
public final class DeviceDbHelper {
    public static final String TABLE = "device_apps";

    private DeviceDbHelper() {
    }

    /** Every app, the most recently visited first, with columns app_id, app_name, app_icon and frame_type. */
    public static Cursor queryApps() {
        DatabaseHelper helper = DbManager.getInstance().getHelperForClass(AppRecord.class);
        SQLiteDatabase db = helper == null ? null : helper.getDatabase();
        if (db == null) {
            return null;
        }
        return db.query(TABLE, null, null, null, null, null, "visit_time DESC");
    }

    /**
     * The device's apps as history, the most recently visited first:
     * {"history": [{"appid": ..., "frameType": ...}, ...]}; null when there is no database.
     */
    public static org.json.JSONObject getHistory() {
        Cursor cursor = queryApps();
        if (cursor == null) {
            return null;
        }
        org.json.JSONArray history = new org.json.JSONArray();
        try {
            while (cursor.moveToNext()) {
                org.json.JSONObject item = new org.json.JSONObject();
                item.put("appid", cursor.getString(cursor.getColumnIndexOrThrow("app_id")));
                item.put("frameType", cursor.getInt(cursor.getColumnIndexOrThrow("frame_type")));
                history.put(item);
            }
            return new org.json.JSONObject().put("history", history);
        } catch (org.json.JSONException e) {
            return null;
        } finally {
            cursor.close();
        }
    }

    /** One app of the device. */
    @DbTable(name = TABLE, storeddb = "device_apps.db")
    public static class AppRecord extends BdDbDataModel {
        @BdDbColumn(name = "app_id", type = BdDbColumn.TYPE.TEXT, primaryKey = true)
        public String appId;
        @BdDbColumn(name = "app_name", type = BdDbColumn.TYPE.TEXT, notNull = true)
        public String appName;
        @BdDbColumn(name = "app_icon", type = BdDbColumn.TYPE.TEXT)
        public String appIcon;
        @BdDbColumn(name = "frame_type", type = BdDbColumn.TYPE.INTEGER, hasDefault = true)
        public int frameType;
        @BdDbColumn(name = "visit_time", type = BdDbColumn.TYPE.LONG, index = true, indexName = "device_apps_visit_time")
        public long visitTime;
    }

    /** Creates the table of the device's apps. */
    public static class VersionManager implements IDbVersionManager {
        @Override
        public void onCreate(int version, SQLiteDatabase db, String name) {
            DbManager.getInstance().createTable(AppRecord.class, db);
        }

        @Override
        public void onUpgrade(int oldVersion, int newVersion, SQLiteDatabase db, String name) {
            DbManager.getInstance().createTable(AppRecord.class, db);
        }
    }
}
