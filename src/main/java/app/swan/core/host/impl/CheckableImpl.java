package app.swan.core.host.impl;

import app.swan.core.host.api.Checkable;

/**
 * The host's own Checkable: this host adds nothing of its own to it, so each call answers plainly.
 */
public class CheckableImpl implements Checkable {
}
