package app.sdk.swan.main.stats.ui.slide;

import org.json.JSONException;
import org.json.JSONObject;

import app.runtime.SwanAppController;
import host.sdk.miniapp.core.statistic.ErrorReporter;

/**
 * Counts the user's gestures on a mini-app's container and reports each to the statistics
 * service.
 */
public class UiStatsManager {
    public static final String EVENT_ID = "swan_ui_slide";

    private static final UiStatsManager INSTANCE = new UiStatsManager();

    private int slideCount;

    public static UiStatsManager getInstance() {
        return INSTANCE;
    }

    /**
     * A drag of the container (up to full screen, or back from it).
     */
    public synchronized void recordSlide() {
        slideCount++;
        JSONObject data = new JSONObject();
        try {
            data.put("appid", SwanAppController.getInstance().getAppId());
            data.put("count", slideCount);
        } catch (JSONException e) {
            // keys are strings: nothing to do
        }
        ErrorReporter.report(EVENT_ID, data);
    }

    /**
     * A long press on a control of a mini-app's page.
     */
    public synchronized void record() {
        JSONObject data = new JSONObject();
        try {
            data.put("appid", SwanAppController.getInstance().getAppId());
            data.put("type", "longclick");
        } catch (JSONException e) {
            // keys are strings: nothing to do
        }
        ErrorReporter.report(EVENT_ID, data);
    }
}
