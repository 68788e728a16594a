package app.swan.core.host.impl;

import app.swan.core.host.api.InlineVideoPlayer;

/**
 * The host's own InlineVideoPlayer: this host adds nothing of its own to it, so each call answers plainly.
 */
public class InlineVideoPlayerImpl implements InlineVideoPlayer {
}
