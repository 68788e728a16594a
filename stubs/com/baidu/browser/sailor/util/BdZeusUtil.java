/*
 * Stand-in for the Sailor web kernel's utility (not served): which kernel is loaded. This host
 * always runs the platform's webkit.
 */
package com.baidu.browser.sailor.util;

public final class BdZeusUtil {
    private BdZeusUtil() {
    }

    public static boolean isWebkitLoaded() {
        return true;
    }
}
