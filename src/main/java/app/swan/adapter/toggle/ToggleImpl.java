package app.swan.adapter.toggle;

import app.host.api.Toggle;

/**
 * The host's own Toggle: this host adds nothing of its own to it, so each call answers plainly.
 */
public class ToggleImpl implements Toggle {
    @Override
    public boolean isOn() {
        return false;
    }
}
