/*
 * Runnable that stores a controller, an IMediaPlayer and two ints, and on run forwards them to
 * dispatchInfo with position first, then level.
 */
package player.core;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public final class SeekTask implements Runnable {
    public BaseMediaPlayer controller;
    public IMediaPlayer mediaPlayer;
    public int position;
    public int level;

    public SeekTask(BaseMediaPlayer controller, IMediaPlayer mediaPlayer, int position, int level) {
        this.controller = controller;
        this.mediaPlayer = mediaPlayer;
        this.position = position;
        this.level = level;
    }

    @Override
    public final void run() {
        controller.dispatchInfo(mediaPlayer, position, level);
    }
}
