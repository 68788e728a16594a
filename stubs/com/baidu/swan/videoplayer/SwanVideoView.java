// Stand-in for the mini-app video player SDK's view (com.baidu.swan.videoplayer.SwanVideoView,
// not served): the platform's VideoView plays the video; the player's full-screen state and the
// tip it shows over the video (0 for none) are the fields its controls set.
package com.baidu.swan.videoplayer;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.VideoView;

public class SwanVideoView extends FrameLayout {
    public final VideoView videoView;
    public boolean fullScreen;
    public int tipState;

    public SwanVideoView(Context context) {
        super(context);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public int getTipState() {
        return tipState;
    }

    public int getCurrentPosition() {
        return videoView.getCurrentPosition();
    }

    public int getDuration() {
        return videoView.getDuration();
    }
}
