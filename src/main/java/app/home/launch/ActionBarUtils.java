package app.home.launch;

import android.content.Context;
import android.content.res.Configuration;

import app.context.AppContextProvider;

/**
 * What kind of screen the host runs on.
 */
public final class ActionBarUtils {
    private static final int TABLET_SMALLEST_WIDTH_DP = 600;
    private static final int LARGE_SCREEN_WIDTH_DP = 720;

    private ActionBarUtils() {
    }

    /**
     * @return whether the device is a tablet: its smallest width is 600dp or more
     */
    public static boolean isTablet() {
        Context context = AppContextProvider.getAppContext();
        return context != null
                && context.getResources().getConfiguration().smallestScreenWidthDp >= TABLET_SMALLEST_WIDTH_DP;
    }

    /**
     * @return whether the screen is large or wider than 720dp
     */
    public static boolean isLargeScreen() {
        Context context = AppContextProvider.getAppContext();
        if (context == null) {
            return false;
        }
        Configuration configuration = context.getResources().getConfiguration();
        int size = configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE || configuration.screenWidthDp >= LARGE_SCREEN_WIDTH_DP;
    }

    /**
     * @return whether the system tells the user of a clipboard copy itself (Android 13 on)
     */
    public static boolean isSupported() {
        return android.os.Build.VERSION.SDK_INT >= 33;
    }

    /**
     * @return whether the web kernel keeps its cookies itself (CookieManager.flush, Android 5 on)
     *         rather than through CookieSyncManager
     */
    public static boolean isNewKernel() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * @return whether a task move must come from an activity of the app in the foreground, right
     *         as it is created (Android 10 on limits starts from the background)
     */
    public static boolean isEnabled() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q;
    }

    /**
     * Lays the shown page's action bar out again after its look changed.
     */
    public static void refresh() {
        app.embed.page.manager.ComponentHolder holder = app.runtime.SwanAppRuntime.get().getComponentHolder();
        app.page.fragment.PageContext page = holder != null ? holder.getComponent(0) : null;
        if (page != null && page.getActionBar() != null) {
            page.getActionBar().requestLayout();
        }
    }
}
