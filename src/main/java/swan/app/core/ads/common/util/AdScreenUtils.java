package swan.app.core.ads.common.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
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

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * @return the top margin of an ad's web panel while its video shows whole: one screen down
     */
    public static int getTopOffset(Context context) {
        return getScreenHeight(context);
    }

    /**
     * @param alpha 0 to 1
     * @param rgb six hex digits, black when empty
     * @return the colour "#AARRGGBB", e.g. 0.6 of black "#99000000"
     */
    public static String getAlphaColor(float alpha, String rgb) {
        int value = Math.round(Math.min(1f, Math.max(0f, alpha)) * 255);
        return String.format("#%02X%s", value, TextUtils.isEmpty(rgb) ? "000000" : rgb);
    }

    public static Uri parseUri(String url) {
        return Uri.parse(url);
    }

    /**
     * @return the pixels of a width that the game gives in dp, e.g. a banner's style width
     */
    public static int getPixelWidth(int width) {
        return dp2px(width);
    }
}
