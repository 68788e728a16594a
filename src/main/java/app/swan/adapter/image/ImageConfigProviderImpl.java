package app.swan.adapter.image;

import app.swan.core.host.api.ImageConfigProvider;

/**
 * The host's own ImageConfigProvider: this host adds nothing of its own to it, so each call answers plainly.
 */
public class ImageConfigProviderImpl implements ImageConfigProvider {
}
