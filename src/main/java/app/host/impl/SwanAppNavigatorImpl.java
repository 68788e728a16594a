package app.host.impl;

import app.host.api.Startable;

/**
 * The host's own Startable: this host adds nothing of its own to it, so each call answers plainly.
 */
public class SwanAppNavigatorImpl implements Startable {
    @Override
    public void start() {
    }
}
