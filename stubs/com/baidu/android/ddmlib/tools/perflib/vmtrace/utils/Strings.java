/*
 * Stand-in for the maker's repackaged perflib VM-trace reader: its string helper.
 */
package com.baidu.android.ddmlib.tools.perflib.vmtrace.utils;

public final class Strings {
    private Strings() {
    }

    /** s, count times over ("" when count is 0 or less). */
    public static String repeat(String s, int count) {
        StringBuilder repeated = new StringBuilder();
        for (int i = 0; i < count; i++) {
            repeated.append(s);
        }
        return repeated.toString();
    }
}
