package app.stats;

import org.json.JSONException;
import org.json.JSONObject;

import app.runtime.SwanAppController;
import host.sdk.miniapp.core.statistic.ErrorReporter;

/**
 * Sends the exit of the running app, with how it exited (1 by the user, ...), as a statistic event.
 */
public final class ExitReporter {

    public static final String EVENT_ID = "swan_app_exit";

    private ExitReporter() {
    }

    public static void reportExit(int exitType) {
        JSONObject json = new JSONObject();
        try {
            json.put("appId", SwanAppController.getInstance().getAppId());
            json.put("exitType", exitType);
        } catch (JSONException e) {
            return;
        }
        ErrorReporter.report(EVENT_ID, json);
    }
}
