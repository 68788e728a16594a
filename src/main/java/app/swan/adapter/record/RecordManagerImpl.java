package app.swan.adapter.record;

import app.swan.core.host.api.RecordManager;

/**
 * The host's own RecordManager: this host adds nothing of its own to it, so each call answers plainly.
 */
public class RecordManagerImpl implements RecordManager {
    private static final RecordManagerImpl INSTANCE = new RecordManagerImpl();

    public static RecordManagerImpl getInstance() {
        return INSTANCE;
    }
}
