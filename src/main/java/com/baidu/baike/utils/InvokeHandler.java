package com.baidu.baike.utils;

/**
 * Process-wide state of the permission-request hooks: whether the app has already asked for a
 * runtime permission once.
 */
public final class InvokeHandler {
    public static volatile boolean permissionRequested;

    private InvokeHandler() {
    }
}
