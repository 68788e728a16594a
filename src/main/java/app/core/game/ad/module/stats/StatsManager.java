package app.core.game.ad.module.stats;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

import app.game.factory.SwanServiceLocator;

/**
 * Reports the events of one ad's video (start, pause, end, close ...) with the ad's statistics
 * parameters to the host's statistics.
 */
public class StatsManager {
    public static final String EVENT_ID = "swan_ad_video";
    public final Context context;
    public final String statsParams;

    public StatsManager(Context context, String statsParams) {
        this.context = context;
        this.statsParams = statsParams;
    }

    public void report(String action, Map<String, String> args) {
        JSONObject event = new JSONObject();
        try {
            event.put("type", action);
            if (!TextUtils.isEmpty(statsParams)) {
                Uri query = Uri.parse("?" + statsParams);
                for (String name : query.getQueryParameterNames()) {
                    event.put(name, query.getQueryParameter(name));
                }
            }
            for (Map.Entry<String, String> arg : args.entrySet()) {
                event.put(arg.getKey(), arg.getValue());
            }
        } catch (JSONException e) {
            return;
        }
        SwanServiceLocator.getStatisticsReporter().recordJson(EVENT_ID, event);
    }
}
