package app.swan.core.host.impl;

import app.core.base.video.player.config.PlayerConfig;
import app.host.api.PlayerController;
import com.baidu.webkit.sdk.VideoPlayerFactory;

/**
 * The host's own PlayerController: this host adds nothing of its own to it, so each call answers plainly.
 */
public class PlayerControllerImpl implements PlayerController {
    @Override
    public int getStatus() {
        return 0;
    }

    @Override
    public void setStatus(int status) {
    }

    @Override
    public void setConfig(PlayerConfig config) {
    }

    @Override
    public void setMuted(boolean muted) {
    }

    @Override
    public VideoPlayerFactory getFactory() {
        return null;
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public int getCurrentPosition() {
        return 0;
    }

    @Override
    public boolean isInitialized() {
        return false;
    }
}
