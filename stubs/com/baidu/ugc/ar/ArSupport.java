// Stand-in for the UGC capture SDK's AR support check (com.baidu.ugc.ar), not served: the AR engine is
// not in this build, so no device supports it and the default AR type is none (0).
package com.baidu.ugc.ar;

public class ArSupport {
    public static final int AR_TYPE_NONE = 0;

    public static int getDefaultArType() {
        return AR_TYPE_NONE;
    }

    public static boolean isArDeviceSupported() {
        return false;
    }
}
