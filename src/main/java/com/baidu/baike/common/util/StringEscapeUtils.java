package com.baidu.baike.common.util;

import android.text.Html;

/**
 * Turns the HTML entities of search results back into text.
 */
public final class StringEscapeUtils {

    private StringEscapeUtils() {
    }

    public static String unescapeHtml(String text) {
        if (text == null) {
            return null;
        }
        return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY).toString();
    }
}
