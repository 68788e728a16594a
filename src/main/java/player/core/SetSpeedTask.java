/*
 * Runnable that keeps a controller, an IMediaPlayer and an int, and on run passes the int as the
 * second argument of dispatchBufferingUpdate.
 */
package player.core;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public final class SetSpeedTask implements Runnable {
    public BaseMediaPlayer controller;
    public IMediaPlayer mediaPlayer;
    public int speed;

    public SetSpeedTask(BaseMediaPlayer controller, IMediaPlayer mediaPlayer, int speed) {
        this.controller = controller;
        this.mediaPlayer = mediaPlayer;
        this.speed = speed;
    }

    @Override
    public final void run() {
        controller.dispatchBufferingUpdate(mediaPlayer, speed);
    }
}
