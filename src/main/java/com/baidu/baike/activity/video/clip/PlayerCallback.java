package com.baidu.baike.activity.video.clip;

import android.media.MediaPlayer;

/** What the clip screen's player reports to the screen. */
public interface PlayerCallback {
    /** The picture went away (the view's surface is gone): playback stops. */
    void onPlayerStop(MediaPlayer mp);

    void onPlayerPrepared(MediaPlayer mp);

    void onPlayerCompletion(MediaPlayer mp);

    void onPlayerError(MediaPlayer mp);
}
