/*
 * Gives the player its host's attached and fullscreen state and a way to dispatch playback events
 * with their state; getView returns a PkgInstaller.
 */
package app.host.api;

import app.core.base.playback.PlayerEvent;
import app.core.base.playback.PlayerState;
import app.swan.pms.PkgInstaller;

public interface PlayerHost {
    PkgInstaller getView();

    boolean isAttached();

    boolean isFullscreen();

    void dispatch(PlayerEvent event, PlayerState state);
}
