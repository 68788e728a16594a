/*
 * Stand-in for the maker's device-version helper (com.baidu.h), which is not rebuilt: whether the
 * system asks for permissions at run time (Android 6.0, API 23, and later).
 */
package com.baidu.h;

import android.os.Build;

public final class a_2 {
    private a_2() {
    }

    public static boolean Mj() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
