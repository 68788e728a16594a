package app.swan.hostconfig.impl;

import app.swan.core.factory.bridge.HostConfig;

/**
 * The host's own HostConfig: this host adds nothing of its own to it, so each call answers plainly.
 */
public class HostConfigImpl implements HostConfig {
    private static final HostConfigImpl INSTANCE = new HostConfigImpl();

    public static HostConfigImpl getInstance() {
        return INSTANCE;
    }
}
