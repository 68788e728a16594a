// Stand-in for the push SDK's version holder (the maker's push SDK is not served).
package com.baidu.android.pushservice;

public final class SdkInfo {
    public static final long VERSION_CODE = 501020L;

    public static String getVersion() {
        return String.valueOf(VERSION_CODE);
    }
}
