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
    private static volatile boolean profiling;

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

    /**
     * @return whether the page's profile button stays hidden: the server's switch is off
     */
    public static boolean isButtonDisabled() {
        return !isEnabled();
    }

    public static boolean shouldShowStart() {
        return !profiling;
    }

    public static boolean shouldShowPause() {
        return profiling;
    }

    /**
     * A profile of the frame's stability begins: its data counts as unfinished until it is paused.
     */
    public static void startProfile() {
        profiling = true;
        setFinished(false);
    }

    /**
     * The profile ends: its data is sent.
     */
    public static void pauseProfile() {
        profiling = false;
        flush();
    }
}
