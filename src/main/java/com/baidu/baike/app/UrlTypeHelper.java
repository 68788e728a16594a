package com.baidu.baike.app;

import android.net.Uri;

/**
 * The type under which the older screens keep a browsed or favourite page, read from its link:
 * a lemma (/item/), a hot topic (/hot/) or a day of "today in history" (/historytoday/); 0 for
 * any other page, which is not kept.
 */
public class UrlTypeHelper {
    /** A lemma. */
    public static final int TYPE_LEMMA = 1001;

    public static int getType(String url) {
        String path = url == null ? null : Uri.parse(url).getPath();
        if (path == null) {
            return 0;
        }
        if (path.contains("/item/")) {
            return TYPE_LEMMA;
        }
        if (path.contains("/hot/")) {
            return FavoriteTypeFormatter.TYPE_HOT;
        }
        if (path.contains("/historytoday/")) {
            return FavoriteTypeFormatter.TYPE_HISTORY;
        }
        return 0;
    }
}
