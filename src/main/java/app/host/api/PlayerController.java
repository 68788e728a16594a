/*
 * Host-side view of a video player that reads and sets a numeric status, applies config and mute,
 * and exposes the VideoPlayerFactory. It also reports readiness, current position and
 * initialization.
 */
package app.host.api;

import com.baidu.webkit.sdk.VideoPlayerFactory;

import app.core.base.video.player.config.PlayerConfig;

public interface PlayerController {

    int getStatus();

    void setStatus(int status);

    void setConfig(PlayerConfig config);

    void setMuted(boolean muted);


    VideoPlayerFactory getFactory();

    boolean isReady();

    int getCurrentPosition();

    boolean isInitialized();
}
