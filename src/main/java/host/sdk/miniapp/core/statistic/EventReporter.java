package host.sdk.miniapp.core.statistic;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Common parts of the host's statistic events: the category of the app kind and the launch
 * scheme's parameters.
 */
public final class EventReporter {

    public static final String CATEGORY_APP = "swan";
    public static final String CATEGORY_GAME = "swangame";
    /** Statistic event of a launch error of the running app. */
    public static final String EVENT_LAUNCH_ERROR = "swan_launch_error";

    private EventReporter() {
    }

    /**
     * @param frameType 0 for a mini-app, 1 for a mini-game
     * @return the statistic category of that kind of app
     */
    public static String getCategory(int frameType) {
        return frameType == 1 ? CATEGORY_GAME : CATEGORY_APP;
    }

    /**
     * Sends a report of the running app under that event id, e.g. "5336" for the memory monitor's.
     */
    public static void report(String eventId, swan.app.core.runtime.stats.event.StatReporter reporter) {
        ErrorReporter.report(eventId, reporter.toJson());
    }

    /**
     * @return the query parameters of the scheme the app was launched with, empty for none
     */
    public static Map<String, String> parseScheme(String scheme) {
        Map<String, String> params = new HashMap<>();
        if (TextUtils.isEmpty(scheme)) {
            return params;
        }
        Uri uri = Uri.parse(scheme);
        if (uri.isOpaque()) {
            return params;
        }
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        return params;
    }

    /**
     * @param frameType 0 for a mini-app, 1 for a mini-game
     * @return the name of that kind of app in statistic events
     */
    public static String getTypeName(int frameType) {
        return getCategory(frameType);
    }

    /**
     * @return whether the host is a debug build, where events are also written to the log
     */
    public static boolean isDebugMode() {
        return app.AppConfig.DEBUG;
    }

    /**
     * @return the time now, in milliseconds, as statistic events carry it
     */
    public static String getTimestamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    /** Statistic event of the launch of the running app. */
    public static final String EVENT_LAUNCH = "swan_launch";

    /**
     * @return the id, "" for none
     */
    public static String normalizeId(String id) {
        return id == null ? "" : id;
    }

    /**
     * @return the extra JSON object text, "" when it is none
     */
    public static String normalizeExtra(String extra) {
        if (TextUtils.isEmpty(extra)) {
            return "";
        }
        try {
            return new org.json.JSONObject(extra).toString();
        } catch (org.json.JSONException e) {
            return "";
        }
    }

    /**
     * Sends a statistic event of the host under that event id, e.g. "810" for the web view's menu.
     */
    public static void report(String eventId, host.sdk.miniapp.core.statistic.event.StabilityEvent event) {
        ErrorReporter.report(eventId, event.toJson());
    }

    /**
     * Sends a launch event of the running app.
     */
    public static void report(app.stats.error.ErrorInfo info) {
        ErrorReporter.report(EVENT_LAUNCH, info.toJson());
    }

    /**
     * Sends the event as a launch error of the running app.
     */
    public static void report(app.stats.event.EventPayload payload) {
        ErrorReporter.report(EVENT_LAUNCH_ERROR, payload.toJson());
    }

    /**
     * @return the name of a runtime state: "occupied" while an app is in it, else "none"
     */
    public static String stateToString(int state) {
        return state == app.runtime.SwanAppController.STATE_OCCUPIED ? "occupied" : "none";
    }
}
