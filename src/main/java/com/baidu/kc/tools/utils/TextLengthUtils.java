package com.baidu.kc.tools.utils;

/**
 * The length of a text as the publish rules count it: a Chinese (full-width) character weighs 2,
 * any other character 1, so half the weight is the length in Chinese characters.
 */
public final class TextLengthUtils {
    private TextLengthUtils() {
    }

    public static int getWeightedLength(String text) {
        if (text == null) {
            return 0;
        }
        int length = 0;
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            length += codePoint > 0xFF ? 2 : 1;
            i += Character.charCount(codePoint);
        }
        return length;
    }
}
