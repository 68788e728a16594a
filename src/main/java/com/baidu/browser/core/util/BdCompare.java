package com.baidu.browser.core.util;

/**
 * Comparisons of the browser core's values.
 */
public final class BdCompare {
    private BdCompare() {
    }

    /**
     * Orders strings lexically; null sorts before any string, and two nulls are equal.
     */
    public static int compare(String a, String b) {
        if (a == null) {
            return b == null ? 0 : -1;
        }
        return b == null ? 1 : a.compareTo(b);
    }
}
