package app.swan.core.host.impl;

import app.swan.bridge.ValueProvider;

/**
 * The host's own ValueProvider: this host adds nothing of its own to it, so each call answers plainly.
 */
public class ValueProviderImpl implements ValueProvider {
    @Override
    public String getValue() {
        return "";
    }
}
