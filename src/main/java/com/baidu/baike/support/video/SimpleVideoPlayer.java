package com.baidu.baike.support.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.DrawableRes;

import com.baidu.baike.common.image.ImageLoader;

/**
 * A list's inline video player: the cover until a tap, then the video (android.widget.VideoView)
 * in its place. Before playing it asks its PlayInterceptor; only one player plays at a time
 * (VideoPlayerManager). A finished video posts event 107 and shows its cover again.
 */
public class SimpleVideoPlayer extends FrameLayout implements View.OnClickListener,
        MediaPlayer.OnCompletionListener {
    public static final int EVENT_COMPLETED = 107;
    private final ImageView coverView;
    private VideoView videoView;
    private String playUrl;
    private boolean storeLastPlay = true;
    private int lastPosition;
    private PlayInterceptor interceptor;

    public SimpleVideoPlayer(Context context) {
        this(context, null);
    }

    public SimpleVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        coverView = new ImageView(context);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(coverView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setOnClickListener(this);
    }

    /** The video's link, its cover and the picture shown while the cover loads. */
    public void setUp(String url, String coverUrl, @DrawableRes int placeholder) {
        stop();
        playUrl = url;
        lastPosition = 0;
        ImageLoader.load(getContext(), coverUrl, coverView, placeholder);
    }

    /** Whether a stopped video starts again where it stopped (else from the start). */
    public void setStoreLastPlay(boolean storeLastPlay) {
        this.storeLastPlay = storeLastPlay;
    }

    public void setInterceptor(PlayInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    /** A fresh link for the video, as the interceptor fetched it: the video plays from it. */
    public void setPlayUrl(String url) {
        playUrl = url;
        play();
    }

    /** This is the player that plays now. */
    public boolean isActive() {
        return VideoPlayerManager.getInstance().getActivePlayer() == this;
    }

    public boolean isPlaying() {
        return videoView != null && videoView.isPlaying();
    }

    public void pause() {
        if (videoView != null) {
            videoView.pause();
        }
    }

    /** Back goes to the page: this player has no full screen to leave. */
    public boolean handleBackPressed() {
        return false;
    }

    @Override
    public void onClick(View v) {
        if (interceptor != null && !interceptor.allowPlay(this)) {
            interceptor.onPlayRequested(this);
        } else {
            play();
        }
    }

    private void play() {
        if (playUrl == null) {
            return;
        }
        VideoPlayerManager.getInstance().setActivePlayer(this);
        if (videoView == null) {
            videoView = new VideoView(getContext());
            videoView.setOnCompletionListener(this);
            addView(videoView, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        videoView.setVideoURI(Uri.parse(playUrl));
        videoView.seekTo(storeLastPlay ? lastPosition : 0);
        coverView.setVisibility(View.GONE);
        videoView.start();
    }

    void stop() {
        if (videoView != null) {
            lastPosition = videoView.getCurrentPosition();
            videoView.stopPlayback();
            removeView(videoView);
            videoView = null;
        }
        coverView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        lastPosition = 0;
        VideoPlayerManager.getInstance().release();
        VideoPlayerManager.getInstance().postEvent(EVENT_COMPLETED);
    }
}
