package app.swan.core.host.impl;

import app.host.api.Availability;

/**
 * The host's own Availability: this host adds nothing of its own to it, so each call answers plainly.
 */
public class AvailabilityImpl implements Availability {
    @Override
    public boolean isEnabled() {
        return false;
    }
}
