package app.swan.core.audio;

import app.swan.core.host.api.AudioPlayer;

/**
 * The host's own AudioPlayer: this host adds nothing of its own to it, so each call answers plainly.
 */
public class AudioPlayerImpl implements AudioPlayer {
}
