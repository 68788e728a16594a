/*
 * Runnable that holds a controller, an IMediaPlayer and four ints, and on run forwards them to
 * dispatchVideoSizeChanged in the order left, top, width, height.
 */
package player.core;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public final class SetOptionTask implements Runnable {
    public BaseMediaPlayer controller;
    public IMediaPlayer mediaPlayer;
    public int left;
    public int top;
    public int width;
    public int height;

    /**
     * The fields are public and not final, so changing one before run alters what gets dispatched.
     */
    public SetOptionTask(BaseMediaPlayer controller, IMediaPlayer mediaPlayer, int left, int top, int width, int height) {
        this.controller = controller;
        this.mediaPlayer = mediaPlayer;
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void run() {
        controller.dispatchVideoSizeChanged(mediaPlayer, left, top, width, height);
    }
}
