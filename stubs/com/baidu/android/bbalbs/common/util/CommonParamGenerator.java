/*
 * Stand-in for the maker's device-id SDK (bbalbs): the common parameter is the device's CUID, as
 * the device-id stand-in computes it for this install.
 */
package com.baidu.android.bbalbs.common.util;

import android.content.Context;

import com.baidu.android.common.util.DeviceId;

public final class CommonParamGenerator {

    private CommonParamGenerator() {
    }

    /** The SDK's set-up before a generation; the stand-in needs none. */
    public static void prepare(String extra) {
    }

    public static String generate(Context context) {
        return DeviceId.getCUID(context);
    }
}
