package app.swan.core.host.impl;

import app.host.api.Enablable;

/**
 * The host's own Enablable: this host adds nothing of its own to it, so each call answers plainly.
 */
public class EnablableImpl implements Enablable {
    @Override
    public boolean isEnabled() {
        return false;
    }
}
