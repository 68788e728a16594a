package host.sdk.miniapp.core.statistic;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Arrival events recorded while the page's arrival was not checked yet; the next check sends them
 * in place of checking again.
 */
public final class SwanArrivalRecorder {
    private static final List<JSONObject> PENDING = new ArrayList<>();

    private SwanArrivalRecorder() {
    }

    public static synchronized void record(JSONObject event) {
        PENDING.add(event);
    }

    public static synchronized boolean isRecorded() {
        return !PENDING.isEmpty();
    }

    /**
     * Sends the recorded events, and forgets them.
     */
    public static void flush() {
        List<JSONObject> events;
        synchronized (SwanArrivalRecorder.class) {
            events = new ArrayList<>(PENDING);
            PENDING.clear();
        }
        for (JSONObject event : events) {
            ErrorReporter.report(StartupStats.EVENT_ARRIVAL, event);
        }
    }
}
