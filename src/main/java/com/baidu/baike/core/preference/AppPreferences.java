package com.baidu.baike.core.preference;

import android.content.Context;
import android.content.SharedPreferences;

import app.globals.AppGlobals;

/**
 * The older screens' flags, kept in the app's preferences file under plain string keys.
 */
public class AppPreferences {
    private static final String FILE = "app_preferences";
    private final SharedPreferences mPreferences;

    private AppPreferences(Context context) {
        mPreferences = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static AppPreferences getInstance() {
        return new AppPreferences(AppGlobals.application);
    }

    public boolean getBoolean(String key) {
        return mPreferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    /** null when none was saved. */
    public String getString(String key) {
        return mPreferences.getString(key, null);
    }

    public void putString(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }
}
