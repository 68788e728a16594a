package host.sdk.miniapp.core.statistic;

import org.json.JSONObject;

import app.game.factory.SwanServiceLocator;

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
}
