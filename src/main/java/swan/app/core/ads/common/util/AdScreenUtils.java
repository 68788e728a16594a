package swan.app.core.ads.common.util;

import android.util.DisplayMetrics;

import app.game.factory.SwanServiceLocator;

/**
 * The device's screen as statistic events name it.
 */
public final class AdScreenUtils {

    private AdScreenUtils() {
    }

    /**
     * @return width and height in pixels and the density, e.g. "1080_1920_3.0"
     */
    public static String getScreenInfo() {
        DisplayMetrics metrics = SwanServiceLocator.getAppContext().getResources().getDisplayMetrics();
        return metrics.widthPixels + "_" + metrics.heightPixels + "_" + metrics.density;
    }

    /**
     * @return the pixels of a length in dp on this screen, rounded
     */
    public static int dp2px(float dp) {
        return Math.round(dp * SwanServiceLocator.getAppContext().getResources().getDisplayMetrics().density);
    }
}
