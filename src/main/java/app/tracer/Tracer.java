package app.tracer;

import java.util.LinkedHashMap;
import java.util.Map;

import app.log.SwanLog;

/**
 * Trace marks of the running frame, written to the log when the frame goes to the background.
 */
public final class Tracer {

    public static final String TAG = "SwanTracer";

    private static final Tracer INSTANCE = new Tracer();

    private final Map<String, String> marks = new LinkedHashMap<>();

    public static Tracer getInstance() {
        return INSTANCE;
    }

    public synchronized void mark(String name, String value) {
        marks.put(name, value);
    }

    public synchronized void flush() {
        if (!marks.isEmpty()) {
            SwanLog.info(TAG, marks.toString());
            marks.clear();
        }
    }
}
