package app.swan.core.host.impl;

import app.swan.core.host.api.RealNameChecker;

/**
 * The host's own RealNameChecker: this host adds nothing of its own to it, so each call answers plainly.
 */
public class NoOpRealNameChecker implements RealNameChecker {
}
