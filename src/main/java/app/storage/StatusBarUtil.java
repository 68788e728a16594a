package app.storage;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Status bar colour, translucency and font colour of a screen. Pages call it from onResume under
 * several names; each name below hands on to one of the few real operations.
 */
public final class StatusBarUtil {
    private static final Set<View> OFFSET_VIEWS = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

    private StatusBarUtil() {
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Draws the status bar in color, blended with alpha (0 opaque .. 255 transparent). */
    public static void setColor(Activity activity, int color, int alpha) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        float keep = 1 - alpha / 255f;
        window.setStatusBarColor(Color.argb(255, (int) (Color.red(color) * keep),
                (int) (Color.green(color) * keep), (int) (Color.blue(color) * keep)));
    }

    public static void setColor(Activity activity, int color) {
        setColor(activity, color, 0);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        setColor(activity, color, 0);
    }

    /**
     * Lays the page out under a status bar of the given colour; a view given is moved down by the
     * bar's height, and darkFont picks the bar's font colour.
     */
    public static void setStatusBarColor(Activity activity, int color, View offsetView, boolean darkFont) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        window.getDecorView().setSystemUiVisibility(darkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags);
        if (offsetView != null && offsetView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams
                && OFFSET_VIEWS.add(offsetView)) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) offsetView.getLayoutParams();
            params.topMargin += getStatusBarHeight(activity);
            offsetView.setLayoutParams(params);
        }
    }

    public static void setStatusBarColor(Activity activity, int color, View offsetView) {
        setStatusBarColor(activity, color, offsetView, false);
    }

    public static void setStatusBarTint(Activity activity, int color, View offsetView) {
        setStatusBarColor(activity, color, offsetView, false);
    }

    public static void applyStatusBar(Activity activity, int color, View offsetView, boolean darkFont) {
        setStatusBarColor(activity, color, offsetView, darkFont);
    }

    public static void setTranslucentForImageView(Activity activity, int alpha, View offsetView) {
        setStatusBarColor(activity, Color.argb(alpha, 0, 0, 0), offsetView, false);
    }

    /** Lets the page draw under a transparent status bar. */
    public static void setTranslucent(Activity activity) {
        setStatusBarColor(activity, Color.TRANSPARENT, null, false);
    }

    public static void applyTranslucent(Activity activity) {
        setTranslucent(activity);
    }

    public static void setTransparentMode(Activity activity) {
        setTranslucent(activity);
    }

    /** Dark status bar font, for pages with a light top. */
    public static void setLightStatusBar(Activity activity) {
        setFont(activity, true);
    }

    /** Light status bar font, for pages with a dark top. */
    public static void setDarkStatusBar(Activity activity) {
        setFont(activity, false);
    }

    public static void setStatusBarDarkFont(Activity activity) {
        setFont(activity, true);
    }

    public static void setStatusBarLightFont(Activity activity) {
        setFont(activity, false);
    }

    public static void setWhiteMode(Activity activity) {
        setFont(activity, true);
    }

    public static void setLightOrDarkMode(Activity activity) {
        setFont(activity, false);
    }

    public static void applyStatusBar(Activity activity) {
        setFont(activity, true);
    }

    public static void applyStatusBarStyle(Activity activity) {
        setFont(activity, true);
    }

    public static void tint(Activity activity) {
        setFont(activity, true);
    }

    public static void refresh(Activity activity) {
        setFont(activity, true);
    }

    public static void refreshStatusBar(Activity activity) {
        setFont(activity, true);
    }

    private static void setFont(Activity activity, boolean dark) {
        if (activity == null) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
