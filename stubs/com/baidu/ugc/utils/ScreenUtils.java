// Stand-in for the UGC capture SDK (com.baidu.ugc), not served: screen size and the tablet check.
package com.baidu.ugc.utils;

import android.content.Context;
import android.content.res.Configuration;

import com.baidu.ugc.api.AppContext;

public class ScreenUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth() {
        return getScreenWidth(AppContext.getContext());
    }

    public static int getScreenHeight() {
        return getScreenHeight(AppContext.getContext());
    }

    public static boolean isPad(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
