// Stand-in for the UGC capture SDK's preferences (com.baidu.ugc.utils), not served: values kept in the
// SDK's own SharedPreferences file, under the application context the SDK holds (AppContext).
package com.baidu.ugc.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.baidu.ugc.api.AppContext;

public class PreferenceUtils {
    private static final String NAME = "ugc_sdk";

    private static SharedPreferences prefs() {
        Context context = AppContext.getContext();
        return context == null ? null : context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putBoolean(String key, boolean value) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putBoolean(key, value).apply();
        }
    }

    public static boolean getBoolean(String key, boolean defValue) {
        SharedPreferences prefs = prefs();
        return prefs == null ? defValue : prefs.getBoolean(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        SharedPreferences prefs = prefs();
        return prefs == null ? defValue : prefs.getInt(key, defValue);
    }
}
