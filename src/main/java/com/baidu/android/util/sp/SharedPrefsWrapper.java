package com.baidu.android.util.sp;

import android.content.SharedPreferences;

import app.util.device.PrefsBase;

/**
 * A store of settings that reads and writes through the preferences it wraps.
 */
public class SharedPrefsWrapper extends PrefsBase {
    public SharedPrefsWrapper(SharedPreferences prefs) {
        super(prefs);
    }
}
