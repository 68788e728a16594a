package com.baidu.baike.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.baidu.baike.common.Config;

/**
 * The oldest screens' settings, in one preferences file.
 */
public class PreferenceHelper {
    private static PreferenceHelper instance;
    private final SharedPreferences preferences;

    private PreferenceHelper(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("baike_preference", Context.MODE_PRIVATE);
    }

    public static synchronized PreferenceHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceHelper(context);
        }
        return instance;
    }

    public String getString(String key, String def) {
        return preferences.getString(key, def);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean def) {
        return preferences.getBoolean(key, def);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int def) {
        return preferences.getInt(key, def);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    /** The offline package's size in bytes, as last told; its first-known size until then. */
    public int getPackageSize(int packageId) {
        return getInt("offline_package_size_" + packageId, packageId == Config.OFFLINE_PACKAGE_ID_BASE
                ? Config.OFFLINE_PACKAGE_BASE_INIT_SIZE : Config.OFFLINE_PACKAGE_ADVANCED_INIT_SIZE);
    }

    /** The installed offline package can be updated, and the offline screen has not been seen since. */
    public boolean isShowPackageUpdateReminder() {
        int packageId = getInt("offline_package_id", 0);
        return packageId != 0 && getBoolean("is_offline_package_can_update_" + packageId, false)
                && !getBoolean("is_package_update_ignore", false);
    }

    /** A newer version of the client was found. */
    public boolean isShowAppUpdateReminder() {
        return getBoolean("is_app_can_update_", false);
    }

    /** The tab bar's reminder: the client or the offline package can be updated. */
    public boolean isShowToolBarReminder() {
        return isShowAppUpdateReminder() || isShowPackageUpdateReminder();
    }
}
