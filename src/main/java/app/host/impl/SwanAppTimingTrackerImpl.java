package app.host.impl;

import app.host.api.PlayState;

/**
 * The host's own PlayState: this host adds nothing of its own to it, so each call answers plainly.
 */
public class SwanAppTimingTrackerImpl implements PlayState {
    @Override
    public int getCode() {
        return 0;
    }

    @Override
    public boolean isValid() {
        return false;
    }
}
