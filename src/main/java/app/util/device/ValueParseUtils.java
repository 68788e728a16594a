package app.util.device;

import android.graphics.Color;
import android.text.TextUtils;

/**
 * 基础类型值运算
 *
 */
public class ValueParseUtils {
    public ValueParseUtils() {
    }

    /**
     * 解析颜色值，失败则返回默认值
     *
     * @param color        颜色值
     * @param defaultValue 解析异常时的默认值
     * @return 颜色值
     */
    public static int parseColorOrDefault(String color, int defaultValue) {
        int parsedColor = defaultValue;

        // Null or empty input returns the default without attempting a parse.
        if (TextUtils.isEmpty(color)) {
            return parsedColor;
        }

        try {
            // Unrecognized formats throw IllegalArgumentException and keep the default.
            parsedColor = Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            // 解析失败时使用默认值
        }

        return parsedColor;
    }

    /**
     * 解析Int值，失败则返回默认值
     *
     * @param value        int形式的字符串值
     * @param defaultValue 解析异常时的默认值
     * @return int值
     */
    public static int parseIntOrDefault(String value, int defaultValue) {
        int parsedValue = defaultValue;

        try {
            // Null, blank, space-padded or out-of-range text such as "2147483648" throws
            // NumberFormatException and yields the default.
            parsedValue = Integer.parseInt(value);

        } catch (NumberFormatException e) {
            // 解析失败时使用默认值
        }

        return parsedValue;
    }

    /**
     * 解析Long值，失败则返回默认值
     *
     * @param value        long形式的字符串值
     * @param defaultValue 解析异常时的默认值
     * @return long值
     */
    public static long parseLongOrDefault(String value, int defaultValue) {
        // The default is an int widened to long, so it cannot lie outside int range.
        long parsedValue = defaultValue;

        try {
            parsedValue = Long.parseLong(value);

        } catch (NumberFormatException e) {
            // 解析失败时使用默认值
        }

        return parsedValue;
    }
}
