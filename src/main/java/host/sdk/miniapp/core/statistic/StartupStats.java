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
}
