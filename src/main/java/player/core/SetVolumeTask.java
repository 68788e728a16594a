/*
 * Runnable that keeps a controller, an IMediaPlayer and two ints, and on run hands them to
 * dispatchError with volume before pan.
 */
package player.core;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public final class SetVolumeTask implements Runnable {
    public BaseMediaPlayer controller;
    public IMediaPlayer mediaPlayer;
    public int volume;
    public int pan;

    public SetVolumeTask(BaseMediaPlayer controller, IMediaPlayer mediaPlayer, int volume, int pan) {
        this.controller = controller;
        this.mediaPlayer = mediaPlayer;
        this.volume = volume;
        this.pan = pan;
    }

    @Override
    public final void run() {
        controller.dispatchError(mediaPlayer, volume, pan);
    }
}
