package com.baidu.swan.apps.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The mini-app host's database: the apps topped by the user and the history of the apps opened,
 * each row an app (its key, name, icon, frame type, payment protection) with its time.
 */
public class SwanAppDbControl extends SQLiteOpenHelper {
    public static final String DB_NAME = "swan_app.db";
    public static final String TABLE_TOPPING = "ai_apps_topping";
    public static final String TABLE_HISTORY = "ai_apps_history";

    private static SwanAppDbControl instance;

    private SwanAppDbControl(Context context) {
        super(context, DB_NAME, null, 1);
    }

    public static synchronized SwanAppDbControl getInstance(Context context) {
        if (instance == null) {
            instance = new SwanAppDbControl(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_TOPPING + " (app_id TEXT PRIMARY KEY, app_name TEXT, app_icon TEXT,"
                + " frame_type INTEGER, pay_protected INTEGER, topping_time INTEGER)");
        db.execSQL("CREATE TABLE " + TABLE_HISTORY + " (app_id TEXT PRIMARY KEY, app_name TEXT, app_icon TEXT,"
                + " frame_type INTEGER, pay_protected INTEGER, visit_time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
