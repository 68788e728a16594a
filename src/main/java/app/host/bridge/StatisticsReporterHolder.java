package app.host.bridge;

import android.app.Application;
import androidx.annotation.NonNull;
import app.host.api.StatisticsReporter;
import java.util.Map;
import org.json.JSONObject;

/**
 * The host's own StatisticsReporter: this host adds nothing of its own to it, so each call answers plainly.
 */
public class StatisticsReporterHolder implements StatisticsReporter {
    private static final StatisticsReporterHolder INSTANCE = new StatisticsReporterHolder();

    public static StatisticsReporterHolder getInstance() {
        return INSTANCE;
    }

    @Override
    public void initialize(@NonNull Application app) {
    }

    @Override
    public void discard(@NonNull Object object) {
    }

    @Override
    public Object beginFlow(String flowType) {
        return null;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void record(@NonNull Object object) {
    }

    @Override
    public void record(@NonNull Object object, String eventId) {
    }

    @Override
    public void record(@NonNull Object object, String eventId, String key) {
    }

    @Override
    public void record(@NonNull Object object, String eventId, String key, long value) {
    }

    @Override
    public void recordEvent(String key, String value) {
    }

    @Override
    public void recordParams(String id, Map<String, String> params) {
    }

    @Override
    public void recordJson(String id, JSONObject jsonObject) {
    }

    @Override
    public void recordJson(@NonNull JSONObject jsonObject) {
    }
}
