package app.home.launch;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import app.context.AppContextProvider;

/**
 * Screen measures of the mini-app host: pages measure in dp, views in pixels.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    private static DisplayMetrics metrics() {
        Context context = AppContextProvider.getAppContext();
        return context == null ? Resources.getSystem().getDisplayMetrics()
                : context.getResources().getDisplayMetrics();
    }

    /**
     * @return the pixels of a length in dp
     */
    public static int toPx(float dp) {
        return Math.round(dp * metrics().density);
    }

    /**
     * @return the dp of a length in pixels
     */
    public static int pxToDp(float px) {
        return Math.round(px / metrics().density);
    }
}
