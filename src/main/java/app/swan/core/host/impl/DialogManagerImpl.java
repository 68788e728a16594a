package app.swan.core.host.impl;

import app.swan.core.host.api.DialogManager;

/**
 * The host's own DialogManager: this host adds nothing of its own to it, so each call answers plainly.
 */
public class DialogManagerImpl implements DialogManager {
}
