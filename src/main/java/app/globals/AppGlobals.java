package app.globals;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * Process-wide values of the app, set once at start by {@link #initialize}. Several names do not
 * say what they hold: sessionToken is the API base URL, deviceId the anti-spam host, appDataDir the
 * signed-in BDUSS and userName the BAIDUID cookie.
 */
public class AppGlobals {
    /** The API base URL that HttpHelper builds its Retrofit on: the setting that points the app at a server. */
    public static String sessionToken = "https://api.wiki.example/";
    /** The anti-spam host (HttpHelper.kvxService): a setting, which BaikeAppInitializer hands on at start. */
    public static String deviceId = "https://api.wiki.example/";

    public static Application application;
    public static Context context;
    public static boolean isDebuggable;
    public static boolean isRelease = true;

    public static int versionCode;
    /** The version name, sent as _V and in the user agent. */
    public static String productName = "";
    public static String channel = "";
    public static String subChannel = "";
    public static String originalChannel = "";
    public static String channelName = "";
    /** The device's user channel (cuid), sent as _C; the anti-spam step fills it when empty. */
    public static String userChannel = "";
    public static String appToken = "";
    public static String appDataDir = "";
    public static String userName = "";
    public static String screenInfo = "";
    public static int mode;

    public static String appAlias = "baike";
    /** The app's own URL scheme. */
    public static String appShortName = "baidubaike";
    public static String appNameKey = "baikeapp";
    public static String versionKey = "version";
    public static String platformKey = "platform";
    public static String platformName = "android";
    public static String safeTopKey = "safetop";

    private static WeakReference<Activity> currentActivity = new WeakReference<>(null);

    /**
     * Keys 0 to 7 of values hold, in order: version name, channel, sub-channel, app alias, URL
     * scheme, anti-spam host, app token and platform name; key 8 the screen info. A missing or empty
     * value keeps the default.
     */
    public static void initialize(Application app, int code, Map<Integer, String> values) {
        application = app;
        context = app.getApplicationContext();
        isDebuggable = (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        isRelease = !isDebuggable;
        versionCode = code;
        productName = value(values, 0, productName);
        channel = value(values, 1, channel);
        originalChannel = channel;
        channelName = channel;
        subChannel = value(values, 2, subChannel);
        appAlias = value(values, 3, appAlias);
        appShortName = value(values, 4, appShortName);
        deviceId = value(values, 5, deviceId);
        appToken = value(values, 6, appToken);
        platformName = value(values, 7, platformName);
        screenInfo = value(values, 8, screenInfo);
        app.registerActivityLifecycleCallbacks(new CurrentActivityTracker());
    }

    private static String value(Map<Integer, String> values, int key, String fallback) {
        String value = values.get(key);
        return TextUtils.isEmpty(value) ? fallback : value;
    }

    /** The activity in front, or null when none is resumed. */
    public static Activity getCurrentActivity() {
        return currentActivity.get();
    }

    public static void setCurrentActivity(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    public static void setUserChannel(String channel) {
        userChannel = channel == null ? "" : channel;
    }

    /** Cookies sent after BDUSS: the BAIDUID once it is known. */
    public static String getExtraInfo() {
        return TextUtils.isEmpty(userName) ? "" : "; BAIDUID=" + userName;
    }

    private static class CurrentActivityTracker implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            currentActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (currentActivity.get() == activity) {
                currentActivity = new WeakReference<>(null);
            }
        }
    }
}
