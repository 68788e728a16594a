/*
 * Controls playback of a URL loaded with autoplay and forward flags, and reports progress and
 * source changes to a PlaybackListener; computeRange maps a source and a value to an array of
 * doubles.
 */
package app.swan.bridge;

import androidx.annotation.NonNull;

import app.swan.core.main.media.player.source.PlaybackSource;

public interface PlaybackController {

    void load(String url, boolean autoPlay, boolean forward, PlaybackListener listener);

    void start();

    void pause();

    void stop();

    void release();

    double[] computeRange(@NonNull PlaybackSource source, @NonNull String value);

    void setListener(PlaybackListener listener);

    PlaybackSource getCurrentSource();

    interface PlaybackListener {
        void onProgress(int proportion);

        void onSourceChanged(PlaybackSource source);
    }
}
