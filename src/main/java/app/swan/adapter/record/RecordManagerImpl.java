package app.swan.adapter.record;

import app.swan.core.host.api.RecordManager;

/**
 * The host's own RecordManager: this host takes no records beside its error reports, so it accepts
 * no api.
 */
public class RecordManagerImpl implements RecordManager {
    private static final RecordManagerImpl INSTANCE = new RecordManagerImpl();

    public static RecordManagerImpl getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean accepts(String apiName) {
        return false;
    }

    @Override
    public String generateKey() {
        return java.util.UUID.randomUUID().toString();
    }

    @Override
    public void record(String kind, String key) {
    }
}
