/*
 * Stand-in for the maker's security SDK (com.baidu.sofire), which is not served and not rebuilt.
 * WebActivity's JS bridge asks it to sign a page's request for the maker's own pages; the
 * stand-in signs nothing and answers an empty string, as the bridge does for other pages. Asked
 * for the device's security id (ZID), it has none to give: an empty string.
 */
package com.baidu.sofire.ac;

import android.content.Context;

public class FH {
    public static String xgz(Context context, String request) {
        return "";
    }

    public static String gzfi(Context context, String key, int flag, String extra) {
        return "";
    }
}
