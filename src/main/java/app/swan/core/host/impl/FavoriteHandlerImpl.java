package app.swan.core.host.impl;

import app.swan.core.host.api.FavoriteHandler;

/**
 * The host's own FavoriteHandler: this host adds nothing of its own to it, so each call answers plainly.
 */
public class FavoriteHandlerImpl implements FavoriteHandler {
}
