/*
 * Stand-in for the maker's PMS SDK: the CPU ABI a so-library package is built for.
 */
package com.baidu.swan.pms.utils;

import android.os.Build;

public enum AbiType {
    ARMEABI("armeabi"),
    ARMEABI_V7A("armeabi-v7a"),
    ARM64_V8A("arm64-v8a"),
    X86("x86"),
    X86_64("x86_64");

    public final String id;

    AbiType(String id) {
        this.id = id;
    }

    /** the ABI this device runs, as the PMS server names it */
    public static String getAbi() {
        return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : ARMEABI.id;
    }

    public static AbiType find(String id) {
        for (AbiType type : values()) {
            if (type.id.equals(id)) {
                return type;
            }
        }
        return null;
    }
}
