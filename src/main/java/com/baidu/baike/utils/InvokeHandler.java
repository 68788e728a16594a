package com.baidu.baike.utils;

/**
 * Process-wide state of the permission-request hooks: whether the app has already asked for a
 * runtime permission once.
 */
public final class InvokeHandler {
    public static volatile boolean permissionRequested;

    private InvokeHandler() {
    }

    /**
     * Whether the request asks for external storage, the only request the hooks forward by
     * broadcast after the first one.
     */
    public static boolean asksForStorage(String[] permissions) {
        if (permissions != null) {
            for (String permission : permissions) {
                if ("android.permission.READ_EXTERNAL_STORAGE".equals(permission)
                        || "android.permission.WRITE_EXTERNAL_STORAGE".equals(permission)) {
                    return true;
                }
            }
        }
        return false;
    }
}
