package app.swan.adapter.player;

import app.core.base.playback.PlayerEvent;
import app.core.base.playback.PlayerState;
import app.host.api.PlayerHost;
import app.swan.pms.PkgInstaller;

/**
 * The host's own PlayerHost: this host adds nothing of its own to it, so each call answers plainly.
 */
public class PlayerHostImpl implements PlayerHost {
    private static final PlayerHostImpl INSTANCE = new PlayerHostImpl();

    public static PlayerHostImpl getInstance() {
        return INSTANCE;
    }

    @Override
    public PkgInstaller getView() {
        return null;
    }

    @Override
    public boolean isAttached() {
        return false;
    }

    @Override
    public boolean isFullscreen() {
        return false;
    }

    @Override
    public void dispatch(PlayerEvent event, PlayerState state) {
    }
}
