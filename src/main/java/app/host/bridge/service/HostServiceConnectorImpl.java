package app.host.bridge.service;

import app.swan.core.host.api.HostServiceConnector;

/**
 * The host's own HostServiceConnector: this host adds nothing of its own to it, so each call answers plainly.
 */
public class HostServiceConnectorImpl implements HostServiceConnector {
}
