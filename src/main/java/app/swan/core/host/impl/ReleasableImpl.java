package app.swan.core.host.impl;

import app.host.api.Releasable;

/**
 * The host's own Releasable: this host adds nothing of its own to it, so each call answers plainly.
 */
public class ReleasableImpl implements Releasable {
    @Override
    public void release() {
    }
}
