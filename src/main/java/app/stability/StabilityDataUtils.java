package app.stability;

import app.game.factory.SwanServiceLocator;
import host.sdk.miniapp.core.statistic.ErrorReporter;

import org.json.JSONObject;

/**
 * The stability data of the running app's frame: by the server's switch it is sent when the host
 * collects its performance data, and marked finished when the frame is destroyed.
 */
public final class StabilityDataUtils {

    public static final String SWITCH_STABILITY_DATA = "swan_stability_data";
    public static final String EVENT_ID = "swan_stability_data";

    private static volatile boolean finished;

    private StabilityDataUtils() {
    }

    public static boolean isEnabled() {
        return SwanServiceLocator.getSwitchConfig().getSwitch(SWITCH_STABILITY_DATA, false);
    }

    public static void setFinished(boolean isFinished) {
        finished = isFinished;
    }

    public static void flush() {
        JSONObject data = new JSONObject();
        try {
            data.put("finished", finished);
        } catch (org.json.JSONException e) {
            return;
        }
        ErrorReporter.report(EVENT_ID, data);
    }
}
