package com.baidu.baike.support.video;

/**
 * Asked by a SimpleVideoPlayer before it plays: allowPlay says whether its link may be played as it
 * is; when not, onPlayRequested lets the page fetch a fresh link and hand it back (setPlayUrl).
 */
public interface PlayInterceptor {
    boolean allowPlay(SimpleVideoPlayer player);

    void onPlayRequested(SimpleVideoPlayer player);
}
