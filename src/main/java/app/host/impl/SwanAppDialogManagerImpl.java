package app.host.impl;

import app.host.api.NamedFlag;

/**
 * The host's own NamedFlag: this host adds nothing of its own to it, so each call answers plainly.
 */
public class SwanAppDialogManagerImpl implements NamedFlag {
    @Override
    public String getName() {
        return "";
    }

    @Override
    public boolean isEnabled() {
        return false;
    }
}
