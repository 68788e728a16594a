package com.baidu.browser.core.database;

import android.database.sqlite.SQLiteDatabase;

/**
 * Creates and upgrades the tables of one database file; named per file in the asset
 * database_version_control_map.xml.
 */
public interface IDbVersionManager {
    void onCreate(int version, SQLiteDatabase db, String name);

    void onUpgrade(int oldVersion, int newVersion, SQLiteDatabase db, String name);
}
