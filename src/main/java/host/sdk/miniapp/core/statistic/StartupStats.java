package host.sdk.miniapp.core.statistic;

import org.json.JSONException;
import org.json.JSONObject;

import app.launch.model.info.LaunchInfo;
import app.limit.AppLimitInfo;

/**
 * The statistics of a mini-app's startup: a failed startup is reported as event
 * {@link #EVENT_STARTUP_FAILED} with the launch and the limit that stopped it.
 */
public final class StartupStats {
    public static final String EVENT_STARTUP_FAILED = "swan_startup_failed";

    private StartupStats() {
    }

    /**
     * @param launchInfo what the app was launched with
     * @param frameType  0 for a mini-app, 1 for a mini-game
     * @param limitInfo  why the startup failed
     */
    public static void report(LaunchInfo launchInfo, int frameType, AppLimitInfo limitInfo) {
        JSONObject json = new JSONObject();
        try {
            json.put("from", EventReporter.getCategory(frameType));
            if (launchInfo != null) {
                json.put("appid", launchInfo.getAppId());
                json.put("launchid", launchInfo.getLaunchId());
                json.put("source", launchInfo.getSource());
            }
            if (limitInfo != null) {
                json.put("errcode", limitInfo.getLimitType() + "_" + limitInfo.getCode());
                json.put("msg", limitInfo.getMessage());
            }
        } catch (JSONException e) {
            return;
        }
        ErrorReporter.report(EVENT_STARTUP_FAILED, json);
    }

    /* The startup of the page shown first, and whether it arrived (was painted) */

    /** Statistic event of the startup result and of the arrival of the first page. */
    public static final String EVENT_STARTUP = "swan_startup";
    public static final String EVENT_ARRIVAL = "swan_arrival";

    private static LaunchInfo appInfo;
    private static String firstWebViewId = "";
    private static String firstUrl = "";
    private static long beginTime;
    private static long markTime;
    private static boolean failed;
    private static boolean refreshRelaunch;
    private static boolean arrivalRecorded;
    private static boolean naArrivalFailRecorded;
    private static boolean userCancelRecorded;
    private static boolean running;
    /** the steps of the startup under way, by name, with when they came */
    private static final java.util.Map<String, Long> marks = new java.util.LinkedHashMap<>();
    /** how the startup ended: 0 as it should, else the code of what ended it */
    private static int finishCode;

    /**
     * The first page begins to load: a new startup, whose arrival is not recorded yet.
     */
    public static synchronized void begin(String webViewId, String url) {
        firstWebViewId = webViewId == null ? "" : webViewId;
        firstUrl = url == null ? "" : url;
        beginTime = System.currentTimeMillis();
        failed = false;
        finishCode = 0;
        arrivalRecorded = false;
        naArrivalFailRecorded = false;
        userCancelRecorded = false;
        running = true;
    }

    public static synchronized boolean hasAppInfo() {
        return appInfo != null;
    }

    public static synchronized void setAppInfo(LaunchInfo launchInfo) {
        appInfo = launchInfo;
    }

    public static synchronized void setFailed(boolean isFailed) {
        failed = isFailed;
    }

    /** Whether the page shown was relaunched to refresh it, so its route is no new arrival. */
    public static synchronized boolean isRefreshRelaunch() {
        return refreshRelaunch;
    }

    public static synchronized void setRefreshRelaunch(boolean relaunch) {
        refreshRelaunch = relaunch;
    }

    /** The arrival check starts now. */
    public static synchronized void markStart() {
        markTime = System.currentTimeMillis();
    }

    /**
     * @return whether a startup began and was neither stopped nor reset since
     */
    public static synchronized boolean isRunning() {
        return running;
    }

    /**
     * Ends the startup under way: it is reported, once.
     */
    public static void stop() {
        synchronized (StartupStats.class) {
            if (!running) {
                return;
            }
            running = false;
        }
        report();
    }

    /**
     * Notes a step of the startup (such as the runtime it waited for getting ready).
     */
    public static synchronized void markEvent(String event) {
        marks.put(event, System.currentTimeMillis());
    }

    /**
     * Ends the startup with a code (0 as it should, else what ended it, such as 301: its runtime was
     * dropped) and reports it.
     */
    public static void finish(int code) {
        synchronized (StartupStats.class) {
            finishCode = code;
            failed = code != 0;
            running = false;
        }
        report();
    }

    /**
     * Drops the startup under way unreported: the frame went before it ended.
     */
    public static synchronized void reset() {
        running = false;
        appInfo = null;
        failed = false;
        marks.clear();
    }

    /**
     * Reports how the startup ended: failed or not, and how long it took.
     */
    public static void report() {
        JSONObject json = startupJson("startup");
        synchronized (StartupStats.class) {
            put(json, "failed", failed);
            put(json, "code", finishCode);
            put(json, "steps", new JSONObject(marks));
            put(json, "duration", System.currentTimeMillis() - beginTime);
            // A startup that ended takes its steps along; the next one's may come before its begin.
            if (!running) {
                marks.clear();
            }
        }
        ErrorReporter.report(EVENT_STARTUP, json);
    }

    public static synchronized boolean isArrivalRecorded() {
        return arrivalRecorded;
    }

    public static synchronized boolean isNaArrivalFailRecorded() {
        return naArrivalFailRecorded;
    }

    public static synchronized boolean isUserQuickCancelRecorded() {
        return userCancelRecorded;
    }

    public static synchronized void setUserCancelRecorded(boolean recorded) {
        userCancelRecorded = recorded;
    }

    /**
     * The first page arrived: painted at these times, in a light frame or not. Recorded once.
     */
    public static void recordArrival(app.delegate.route.time.PageTimeInfo timeInfo, boolean lightFrame) {
        synchronized (StartupStats.class) {
            if (arrivalRecorded) {
                return;
            }
            arrivalRecorded = true;
        }
        JSONObject json = startupJson("arrivesuccess");
        put(json, "fcp", timeInfo.fcpTime);
        put(json, "fmp", timeInfo.fmpTime);
        put(json, "fmpType", timeInfo.fmpType);
        put(json, "lite", lightFrame);
        ErrorReporter.report(EVENT_ARRIVAL, json);
    }

    /**
     * The first page did not arrive: an arrival event ("arrivefail", "naarrfail") of the app with
     * the time and the reason's code.
     */
    public static void recordArriveEvent(LaunchInfo launchInfo, String type, long time, int code) {
        if ("naarrfail".equals(type)) {
            synchronized (StartupStats.class) {
                naArrivalFailRecorded = true;
            }
        }
        JSONObject json = startupJson(type);
        put(json, "appid", launchInfo == null ? "" : launchInfo.getAppId());
        put(json, "time", time);
        put(json, "code", code);
        ErrorReporter.report(EVENT_ARRIVAL, json);
    }

    /**
     * The arrival check failed: the arrival is recorded, as failed with this code.
     */
    public static synchronized void recordArriveFailure(int code, long time) {
        arrivalRecorded = true;
        failed = true;
        finishCode = code;
        marks.put("arrivefail", time);
    }

    /**
     * The user left the first page before it arrived.
     */
    public static void recordPageLeave(LaunchInfo launchInfo) {
        if (isArrivalRecorded()) {
            return;
        }
        recordArriveEvent(launchInfo, "pageleave", System.currentTimeMillis(), 0);
    }

    /**
     * The page shown is not the first one: the launch fell back without its first page arriving.
     */
    public static void recordLaunch(LaunchInfo launchInfo) {
        recordArriveEvent(launchInfo, "fallback", System.currentTimeMillis(), 0);
    }

    private static synchronized JSONObject startupJson(String value) {
        JSONObject json = new JSONObject();
        put(json, "value", value);
        put(json, "wvid", firstWebViewId);
        put(json, "url", firstUrl);
        put(json, "mark", markTime);
        if (appInfo != null) {
            put(json, "appid", appInfo.getAppId());
            put(json, "launchid", appInfo.getLaunchId());
        }
        return json;
    }

    private static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            // the keys are plain strings
        }
    }
}
