package app.swan.core.plugin.impl;

import app.swan.core.plugin.PluginManager;

/**
 * The host's own PluginManager: this host adds nothing of its own to it, so each call answers plainly.
 */
public class PluginManagerImpl implements PluginManager {
}
