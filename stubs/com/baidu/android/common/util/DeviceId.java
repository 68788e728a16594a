// Stand-in for the maker's device-id SDK (com.baidu.android.common.util.DeviceId). The device id
// is an MD5 of the platform's ANDROID_ID and the package name; the CUID is that id with the
// SDK's "|0" suffix. Both stay the same for one install.
package com.baidu.android.common.util;

import android.content.Context;
import android.provider.Settings;

import java.security.MessageDigest;

public final class DeviceId {
    private DeviceId() {
    }

    public static String getDeviceID(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest((androidId + "/" + context.getPackageName()).getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String getCUID(Context context) {
        return getDeviceID(context) + "|0";
    }
}
