package app.swan.core.host.impl;

import app.host.api.IdProvider;

/**
 * The host's own IdProvider: this host adds nothing of its own to it, so each call answers plainly.
 */
public class IdProviderImpl implements IdProvider {
    @Override
    public String getId() {
        return "";
    }
}
