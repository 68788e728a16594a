package app.swan.core.host.impl;

import app.host.api.FieldProvider;

/**
 * The host's own FieldProvider: this host adds nothing of its own to it, so each call answers plainly.
 */
public class FieldProviderImpl implements FieldProvider {
    @Override
    public String getName() {
        return "";
    }

    @Override
    public String[] getFields() {
        return null;
    }

    @Override
    public boolean isRequired() {
        return false;
    }
}
