/*
 * Stand-in for the maker's web kernel (its device facts): this device's maker and model, as
 * android.os.Build gives them.
 */
package com.baidu.webkit.internal.utils;

import android.os.Build;

public final class DeviceInfo {
    public static final String MANUFACTURER = Build.MANUFACTURER;
    public static final String MODEL = Build.MODEL;

    private DeviceInfo() {
    }
}
