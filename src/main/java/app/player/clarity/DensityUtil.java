package app.player.clarity;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewParent;

import com.baidu.kc.library.bellenex.BelleNex;

import java.util.Locale;

/**
 * 屏幕尺寸、时间格式与播放器视图层级工具.
 */
public class DensityUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dp2px(Context context, float dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) (dp * metrics.density + 0.5f);
    }

    public static int dipToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPixels(Context context, float dp) {
        return dp2px(context, dp);
    }

    /**
     * Milliseconds as m:ss below an hour (65000 gives "01:05"), h:mm:ss from an hour on.
     */
    public static String formatTime(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, seconds % 3600 / 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * The view's parent when it is a View, else null.
     */
    public static View getParentView(View view) {
        ViewParent parent = view == null ? null : view.getParent();
        return parent instanceof View ? (View) parent : null;
    }

    public static View findParentView(View view) {
        return getParentView(view);
    }

    public static View getRealParent(View view) {
        return getParentView(view);
    }

    /**
     * The nearest BelleNex above the view, or null.
     */
    public static View findPlayer(View view) {
        View parent = getParentView(view);
        while (parent != null && !(parent instanceof BelleNex)) {
            parent = getParentView(parent);
        }
        return parent;
    }
}
