package app.trace;

import android.content.Context;
import android.os.Bundle;

import app.tracer.Tracer;

/**
 * Takes the trace marks a launch bundle carries (keys starting with "trace_") into the tracer.
 */
public final class TraceRecorder {

    public static final String PREFIX = "trace_";

    private TraceRecorder() {
    }

    public static void record(Context context, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        for (String key : bundle.keySet()) {
            if (key.startsWith(PREFIX)) {
                Tracer.getInstance().mark(key.substring(PREFIX.length()), String.valueOf(bundle.get(key)));
            }
        }
    }
}
