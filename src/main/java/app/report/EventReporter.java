package app.report;

import java.util.HashMap;
import java.util.Map;

/**
 * Marks of the running mini-app's page events (name: when it last happened, epoch milliseconds).
 */
public final class EventReporter {
    private static final EventReporter INSTANCE = new EventReporter();

    private final Map<String, Long> marks = new HashMap<>();

    private EventReporter() {
    }

    public static EventReporter getInstance() {
        return INSTANCE;
    }

    public synchronized void mark(String event) {
        marks.put(event, System.currentTimeMillis());
    }

    /**
     * Reports the event the way mark does.
     */
    public void report(String event) {
        mark(event);
    }

    /**
     * @return when the event was marked last, 0 for never
     */
    public synchronized long getMark(String event) {
        Long time = marks.get(event);
        return time == null ? 0 : time;
    }
}
