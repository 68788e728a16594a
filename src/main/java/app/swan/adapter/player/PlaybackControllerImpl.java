package app.swan.adapter.player;

import androidx.annotation.NonNull;
import app.swan.bridge.PlaybackController;
import app.swan.core.main.media.player.source.PlaybackSource;

/**
 * The host's own PlaybackController: this host adds nothing of its own to it, so each call answers plainly.
 */
public class PlaybackControllerImpl implements PlaybackController {
    @Override
    public void load(String url, boolean autoPlay, boolean forward, PlaybackListener listener) {
    }

    @Override
    public void start() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void release() {
    }

    @Override
    public double[] computeRange(@NonNull PlaybackSource source, @NonNull String value) {
        return null;
    }

    @Override
    public void setListener(PlaybackListener listener) {
    }

    @Override
    public PlaybackSource getCurrentSource() {
        return null;
    }
}
