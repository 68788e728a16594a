package com.baidu.android.util;

import android.content.Context;
import android.content.SharedPreferences;

import app.context.AppContextProvider;

/**
 * Opens the app's named key-value stores.
 */
public final class KVStorageFactory {
    private KVStorageFactory() {
    }

    public static SharedPreferences getSharedPreferences(String name) {
        return AppContextProvider.getAppContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
