/*
 * Stand-in for the device-id SDK's CUID call under its short name (com.baidu.android.a.d.a in the
 * oldest screens): hands on to the device-id stand-in.
 */
package com.baidu.android.a.d;

import android.content.Context;

import com.baidu.android.common.util.DeviceId;

public class a {
    public static String a(Context context) {
        return DeviceId.getCUID(context);
    }
}
