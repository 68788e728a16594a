package com.baidu.baike.common.util;

/**
 * Number parsing for ids that arrive as text.
 */
public final class TypeConversionUtil {

    private TypeConversionUtil() {
    }

    /** The text's int value, or 0 when it is null or not a number. */
    public static int str2Int(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /** The text's long value, or 0 when it is null or not a number. */
    public static long str2Long(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (Exception e) {
            return 0L;
        }
    }
}
