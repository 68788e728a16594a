package com.baidu.baike.common.util;

/** A video's id as the older screens show it: its digits, as they are. */
public final class IdFormatter {
    private IdFormatter() {
    }

    public static String format(long id) {
        return String.valueOf(id);
    }
}
