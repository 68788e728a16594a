package app.quaneza;

import org.json.JSONException;
import org.json.JSONObject;

import host.sdk.miniapp.core.statistic.ErrorReporter;

/**
 * Sends a launch tip to the statistics: the scene, the network status, and for a package scene the
 * package it was about.
 */
public final class TipsStats {
    public static final String EVENT_ID = "launch_tips";

    private TipsStats() {
    }

    public static void record(String scene, String network) {
        ErrorReporter.report(EVENT_ID, event(scene, network));
    }

    public static void record(String scene, String network, String name, String version, long size,
                              String url, String id) {
        JSONObject event = event(scene, network);
        try {
            event.put("name", name).put("version", version).put("size", size).put("url", url).put("id", id);
        } catch (JSONException e) {
            // keys are never null here
        }
        ErrorReporter.report(EVENT_ID, event);
    }

    private static JSONObject event(String scene, String network) {
        JSONObject event = new JSONObject();
        try {
            event.put("scene", scene).put("network", network);
        } catch (JSONException e) {
            // keys are never null here
        }
        return event;
    }
}
