package app.game.ad.track;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import app.game.factory.SwanServiceLocator;

/**
 * Records an ad's events (shows, clicks) with the ad's title in the host's statistics.
 */
public class AdTracker {
    public static final String EVENT_ID = "swan_ad_track";
    public final Context context;

    public AdTracker(Context context) {
        this.context = context;
    }

    public void track(String event, String adTitle) {
        JSONObject data = new JSONObject();
        try {
            data.put("type", event);
            data.put("title", adTitle);
        } catch (JSONException e) {
            return;
        }
        SwanServiceLocator.getStatisticsReporter().recordJson(EVENT_ID, data);
    }
}
