package app.error;

import org.json.JSONException;
import org.json.JSONObject;

import app.limit.AppLimitInfo;
import host.sdk.miniapp.core.statistic.ErrorReporter;

/**
 * Sends a limit the running app met (its type, code and message) as a statistic event.
 */
public final class AppLimitReporter {

    public static final String EVENT_ID = "swan_app_limit";

    private static final AppLimitReporter INSTANCE = new AppLimitReporter();

    public static AppLimitReporter getInstance() {
        return INSTANCE;
    }

    public void report(AppLimitInfo info) {
        JSONObject json = new JSONObject();
        try {
            json.put("type", info.getLimitType());
            json.put("code", info.getCode());
            json.put("msg", info.message);
            json.put("detail", info.detail);
        } catch (JSONException e) {
            return;
        }
        ErrorReporter.report(EVENT_ID, json);
    }
}
