/*
 * Registry contract to add, remove or clear PlayerInfo listeners.
 */
package player.control;

import app.player.model.PlayerInfo;

public interface ListenerRegistry {
    void clearListeners();

    void addListener(PlayerInfo info);

    void removeListener(PlayerInfo info);
}
