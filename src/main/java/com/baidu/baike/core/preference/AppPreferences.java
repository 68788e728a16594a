package com.baidu.baike.core.preference;

import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import app.log.AppLogger;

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

    /** An object of a LoganSquare class, kept as its JSON. */
    public <T> void putObject(String key, T value) {
        try {
            putString(key, LoganSquare.serialize(value));
        } catch (IOException e) {
            AppLogger.warning("not kept: " + key + ": " + e);
        }
    }

    /** null when none was saved, or it can't be read back. */
    public <T> T getObject(String key, Class<T> type) {
        String json = getString(key);
        if (json == null) {
            return null;
        }
        try {
            return LoganSquare.parse(json, type);
        } catch (IOException e) {
            return null;
        }
    }
}
