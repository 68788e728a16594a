package app.swan.core.host.impl;

import app.swan.core.util.NightModeProvider;

/**
 * The host's own NightModeProvider: this host adds nothing of its own to it, so each call answers plainly.
 */
public class NightModeProviderImpl implements NightModeProvider {
}
