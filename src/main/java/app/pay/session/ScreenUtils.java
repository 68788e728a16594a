/*
 * Converts dp and sp to pixels using the display metrics, and reports screen width and
 * orientation.
 */
package app.pay.session;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

public class ScreenUtils {
    public static int dipToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5, which is 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth(Context context){
        // Unlike the conversions, which need a non-null context, these two return defaults for
        // null: width 0 and portrait true.
        if (context == null){
            return 0;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int spToPx(Context context, float spValue){
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scale + 0.5f);
    }

    public static boolean isPortrait(Context context){
        if (context == null){
            return true;
        }
        int orientation = context.getResources().getConfiguration().orientation;
        // Any other orientation, including undefined, counts as not portrait.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏
            return true;
        }
        return false;
    }
}
