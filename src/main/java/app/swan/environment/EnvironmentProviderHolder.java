package app.swan.environment;

import app.swan.core.factory.bridge.EnvironmentProvider;

/**
 * The host's own EnvironmentProvider: this host adds nothing of its own to it, so each call answers plainly.
 */
public class EnvironmentProviderHolder implements EnvironmentProvider {
    private static final EnvironmentProviderHolder INSTANCE = new EnvironmentProviderHolder();

    public static EnvironmentProviderHolder getInstance() {
        return INSTANCE;
    }
}
