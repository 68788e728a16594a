package app.swan.adapter.util;

import app.swan.core.util.SystemInfo;

/**
 * The host's own SystemInfo: this host adds nothing of its own to it, so each call answers plainly.
 */
public class SystemInfoImpl implements SystemInfo {
    private static final SystemInfoImpl INSTANCE = new SystemInfoImpl();

    public static SystemInfoImpl getInstance() {
        return INSTANCE;
    }
}
