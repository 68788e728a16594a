package app.home.launch;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;

import app.core.model.info.AppInfo;
import app.log2.NLog;

/**
 * Runs work on the main thread of the mini-app host.
 */
public final class ThreadUtils2 {
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private ThreadUtils2() {
    }

    public static Handler getMainHandler() {
        return MAIN_HANDLER;
    }

    /**
     * @return whether the running mini-app has the full runtime (it is not in the lite one)
     */
    public static boolean isFullFeatureMode() {
        return !app.runtime.SwanApp.getInstance().isLiteMode();
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void post(Runnable task) {
        MAIN_HANDLER.post(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        MAIN_HANDLER.postDelayed(task, delayMillis);
    }

    public static void postToUi(Runnable task) {
        MAIN_HANDLER.post(task);
    }

    public static void postOnUiThread(Runnable task) {
        MAIN_HANDLER.post(task);
    }

    public static void postOnUiDelayed(Runnable task, long delayMillis) {
        MAIN_HANDLER.postDelayed(task, delayMillis);
    }

    /**
     * @return the non-empty parts joined with "/", one separator between two parts
     */
    public static String joinPath(String... parts) {
        StringBuilder path = new StringBuilder();
        for (String part : parts) {
            if (TextUtils.isEmpty(part)) {
                continue;
            }
            if (path.length() > 0 && path.charAt(path.length() - 1) == '/' && part.startsWith("/")) {
                path.setLength(path.length() - 1);
            } else if (path.length() > 0 && path.charAt(path.length() - 1) != '/' && !part.startsWith("/")) {
                path.append('/');
            }
            path.append(part);
        }
        return path.toString();
    }

    /**
     * @return the key a page's web view is kept under: its base folder, page and path joined
     */
    public static String buildWebViewId(String baseDir, String page, String path) {
        return joinPath(baseDir, page, path);
    }

    /**
     * @return the scheme of the url when it is the host's own (its pages open through the host),
     * else null
     */
    public static String matchScheme(String url) {
        String scheme = android.net.Uri.parse(url).getScheme();
        return scheme != null && scheme.equals(app.route.AppContextHolder.getDefaultScheme()) ? scheme : null;
    }

    /**
     * Runs the task now when called on the main thread, else posts it there.
     */
    public static void runOnUiThread(Runnable task) {
        if (isMainThread()) {
            task.run();
        } else {
            MAIN_HANDLER.post(task);
        }
    }

    /**
     * Loads the app's icon from the local file its launch names.
     *
     * @param appInfo     the app's launch info
     * @param description what the icon is for
     * @param scaled      whether to load it at half size
     * @return the icon, or null when the launch names no readable local icon
     */
    public static Bitmap loadBitmap(AppInfo<?> appInfo, String description, boolean scaled) {
        String path = appInfo == null ? null : appInfo.getIconUrl();
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = scaled ? 2 : 1;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * The host app's version name, as the log module read it from the package info.
     */
    public static String getVersionName() {
        return NLog.getVersionName();
    }

    /**
     * @return whether the user restricted the host's data use (Data Saver on for it), so that no
     * web page is opened in place of a mini-app
     */
    public static boolean isRestricted() {
        android.net.ConnectivityManager manager = (android.net.ConnectivityManager)
                app.context.AppContextProvider.getAppContext().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        return manager != null && manager.getRestrictBackgroundStatus()
                == android.net.ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED;
    }

    /**
     * Before a see-through screen's super.onCreate: Android 8.0 refuses a fixed orientation there,
     * so it is let go for the call.
     *
     * @return the orientation to hand back to afterCreate
     */
    public static int beforeCreate(android.app.Activity activity) {
        int orientation = activity.getRequestedOrientation();
        if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.O
                && orientation != android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            activity.setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        return orientation;
    }

    /**
     * After super.onCreate: puts back the orientation that beforeCreate let go.
     */
    public static void afterCreate(android.app.Activity activity, int orientation) {
        if (activity.getRequestedOrientation() != orientation) {
            activity.setRequestedOrientation(orientation);
        }
    }

    /**
     * @return the request of the page shown now, null when none is shown
     */
    public static app.core.page.InterceptRequest getCurrentPage() {
        app.page.fragment.PageContext page = app.runtime.SwanAppController.getInstance().getShownPage();
        return page == null ? null : page.getFrameParams();
    }

    /** The Uri of a URL string; null for an empty or unparsable one. */
    public static android.net.Uri toUri(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        try {
            return android.net.Uri.parse(url);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
