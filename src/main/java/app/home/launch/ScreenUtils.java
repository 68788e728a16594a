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

    /**
     * @return the pixels of a length in dp
     */
    public static int dp2px(Context context, float dp) {
        return Math.round(dp * (context == null ? metrics() : context.getResources().getDisplayMetrics()).density);
    }

    public static int dp2px(float dp) {
        return toPx(dp);
    }

    /**
     * @return whether the app is shown wider than high
     */
    public static boolean isLandscape() {
        Context context = AppContextProvider.getAppContext();
        return context != null && context.getResources().getConfiguration().orientation
                == android.content.res.Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * @return how the screen stands: 2 landscape, 1 portrait
     */
    public static int getScreenType() {
        return isLandscape() ? 2 : 1;
    }

    /**
     * @return a capture of the screen of the running mini-app, null without one
     */
    public static android.graphics.Bitmap captureScreen() {
        android.app.Activity activity = app.runtime.SwanAppController.getInstance().getActivity();
        android.view.View decor = activity == null || activity.getWindow() == null ? null
                : activity.getWindow().getDecorView();
        if (decor == null || decor.getWidth() == 0 || decor.getHeight() == 0) {
            return null;
        }
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(decor.getWidth(),
                decor.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        decor.draw(new android.graphics.Canvas(bitmap));
        return bitmap;
    }

    public static int getScreenWidth(Context context) {
        return (context == null ? metrics() : context.getResources().getDisplayMetrics()).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return (context == null ? metrics() : context.getResources().getDisplayMetrics()).heightPixels;
    }

    /**
     * @return the height of the status bar in pixels, 0 when the system names none
     */
    public static int getStatusBarHeight() {
        Context context = AppContextProvider.getAppContext();
        Resources resources = context == null ? Resources.getSystem() : context.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /**
     * Hides the status bar over the activity's window.
     */
    public static void setFullScreen(android.app.Activity activity) {
        activity.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Holds the activity in the rotation it shows now, or lets it follow its requested orientation
     * again.
     */
    public static void setRotationLocked(android.app.Activity activity, boolean locked) {
        if (locked) {
            activity.setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        } else if (activity.getRequestedOrientation() == android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LOCKED) {
            activity.setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    /**
     * On a near-square fold screen a portrait page is shown at the design width, centred; a
     * landscape one takes the whole width.
     */
    public static void adjustFoldScreen(android.app.Activity activity, boolean portrait) {
        android.view.View content = activity.findViewById(android.R.id.content);
        if (content == null || content.getLayoutParams() == null) {
            return;
        }
        android.view.ViewGroup.LayoutParams params = content.getLayoutParams();
        params.width = portrait ? app.util.device.FoldScreenUtils.getDesignWidth(activity)
                : android.view.ViewGroup.LayoutParams.MATCH_PARENT;
        if (params instanceof android.widget.FrameLayout.LayoutParams) {
            ((android.widget.FrameLayout.LayoutParams) params).gravity = android.view.Gravity.CENTER_HORIZONTAL;
        } else if (params instanceof android.widget.LinearLayout.LayoutParams) {
            ((android.widget.LinearLayout.LayoutParams) params).gravity = android.view.Gravity.CENTER_HORIZONTAL;
        }
        content.setLayoutParams(params);
    }

    /**
     * @return how far the screen reaches below the app's window: the height of a navigation bar
     * shown under it, 0 without one
     */
    public static int getNavigationBarOffset(Context context) {
        android.view.WindowManager windowManager =
                (android.view.WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return 0;
        }
        DisplayMetrics real = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(real);
        return Math.max(0, real.heightPixels - context.getResources().getDisplayMetrics().heightPixels);
    }

    /**
     * @return the top of the running frame's action bar in its container: the frame's offset
     */
    public static int getActionBarTop() {
        app.frame.ActivityListener listener = app.runtime.SwanAppController.getInstance().getActivityListener();
        platform.core.apps.runtime.config.FrameConfig config = listener != null ? listener.getFrameConfig() : null;
        return config != null ? config.offset : 0;
    }

    /**
     * @return the width and height of the activity's display in pixels (the app's when null)
     */
    public static android.util.Pair<Integer, Integer> getScreenSize(android.app.Activity activity) {
        DisplayMetrics metrics = activity != null ? activity.getResources().getDisplayMetrics() : metrics();
        return new android.util.Pair<>(metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * @return the status bar height over the running frame's window: its top inset once laid out
     */
    public static int getFrameStatusBarHeight() {
        android.app.Activity activity = app.runtime.SwanAppController.getInstance().getActivity();
        android.view.WindowInsets insets = activity != null && activity.getWindow() != null
                ? activity.getWindow().getDecorView().getRootWindowInsets() : null;
        return insets != null ? insets.getSystemWindowInsetTop() : getStatusBarHeight();
    }

    public static int getDisplayWidth(Context context) {
        return getScreenWidth(context);
    }

    /**
     * @param excludeStatusBar whether the status bar's height is left out
     */
    public static int getDisplayHeight(Context context, boolean excludeStatusBar) {
        return getScreenHeight(context) - (excludeStatusBar ? getStatusBarHeight() : 0);
    }
}
