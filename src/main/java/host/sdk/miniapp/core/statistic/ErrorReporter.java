package host.sdk.miniapp.core.statistic;

import org.json.JSONObject;

import app.game.factory.SwanServiceLocator;
import com.baidu.ubc.Flow;
import com.baidu.ubc.UbcRecorder;

/**
 * Sends the host's statistic events (stability, launch, log events) to the statistics service the
 * registry holds.
 */
public final class ErrorReporter {

    private ErrorReporter() {
    }

    /**
     * @param eventId id of the statistic event, e.g. "4165" for an api error
     * @param data    the event as JSON
     */
    public static void report(String eventId, JSONObject data) {
        SwanServiceLocator.getStatisticsReporter().recordJson(eventId, data);
    }

    /**
     * Sets the value of a timed statistics flow, with the time it has run.
     */
    public static void report(Flow flow, String value) {
        UbcRecorder.getInstance().flowSetValueWithDuration(flow, value);
    }

    /**
     * Ends a timed statistics flow.
     */
    public static void reportEnd(Flow flow) {
        UbcRecorder.getInstance().flowEnd(flow);
    }
}
