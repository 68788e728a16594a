package app.swan.core.apps.stat.mode;

import org.json.JSONException;
import org.json.JSONObject;

import host.sdk.miniapp.core.statistic.ErrorReporter;

/**
 * Reports the night-mode state a mini-app screen was opened in.
 */
public final class BooleanStatLogger {
    public static final String EVENT_ID = "swan_night_mode";

    private BooleanStatLogger() {
    }

    public static void log(boolean enabled) {
        JSONObject data = new JSONObject();
        try {
            data.put("value", enabled ? 1 : 0);
        } catch (JSONException e) {
            // keys are strings: nothing to do
        }
        ErrorReporter.report(EVENT_ID, data);
    }
}
