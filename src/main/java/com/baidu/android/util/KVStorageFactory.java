package com.baidu.android.util;

import android.content.Context;
import android.content.SharedPreferences;

import app.context.AppContextHolder;

/**
 * Opens the app's named key-value stores.
 */
public final class KVStorageFactory {
    private KVStorageFactory() {
    }

    public static SharedPreferences getSharedPreferences(String name) {
        return AppContextHolder.getAppContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
