/*
 * Stand-in for the statistics of the cashier (poly) SDK of the maker, which is not rebuilt: timed
 * steps, reported with their duration when they end.
 */
package app.pay.stat;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

public class StatsUtil {
    private static final Map<String, Long> starts = new HashMap<>();

    public static synchronized void recordStart(String id) {
        starts.put(id, SystemClock.elapsedRealtime());
    }

    /** A step that never started reports no duration. */
    public static synchronized void recordEnd(String id) {
        Long start = starts.remove(id);
        StatEvent event = new StatEvent(id);
        if (start != null) {
            event.addParam("du", SystemClock.elapsedRealtime() - start);
        }
        StatReporter.report(event);
    }

    public static void flush() {
        StatReporter.flush();
    }
}
