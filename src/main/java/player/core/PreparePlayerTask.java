/*
 * Runnable that captures a BaseMediaPlayer and an IMediaPlayer, and on run hands that player to
 * the controller's dispatchCompletion.
 */
package player.core;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public final class PreparePlayerTask implements Runnable {
    public BaseMediaPlayer controller;
    public IMediaPlayer mediaPlayer;

    public PreparePlayerTask(BaseMediaPlayer controller, IMediaPlayer mediaPlayer) {
        this.controller = controller;
        this.mediaPlayer = mediaPlayer;
    }

    @Override
    public final void run() {
        controller.dispatchCompletion(mediaPlayer);
    }
}
