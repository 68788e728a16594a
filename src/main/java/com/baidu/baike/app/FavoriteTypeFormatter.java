package com.baidu.baike.app;

import com.baidu.baike.R;

import app.globals.AppGlobals;

/**
 * The name the older screens show for the type of a favourite or a browsed page.
 */
public class FavoriteTypeFormatter {
    /** A hot topic. */
    public static final int TYPE_HOT = 1003;
    /** A day of "today in history". */
    public static final int TYPE_HISTORY = 1005;

    public static String getTypeName(int type) {
        int name;
        if (type == TYPE_HOT) {
            name = R.string.favorite_type_hot;
        } else if (type == TYPE_HISTORY) {
            name = R.string.favorite_type_history;
        } else {
            name = R.string.favorite_type_lemma;
        }
        return AppGlobals.application.getString(name);
    }

    public static String format(long type) {
        return getTypeName((int) type);
    }
}
