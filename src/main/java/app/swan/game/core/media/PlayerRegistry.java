package app.swan.game.core.media;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The media players of the running mini-game, by player id. A player registers once it has an id
 * and unregisters when it is destroyed; a later player of the same id takes the place.
 */
public final class PlayerRegistry {
    private static final Map<String, PlayerControl> PLAYERS = new ConcurrentHashMap<>();

    private PlayerRegistry() {
    }

    public static void register(PlayerControl player) {
        if (player != null && player.getPlayerId() != null) {
            PLAYERS.put(player.getPlayerId(), player);
        }
    }

    public static void unregister(PlayerControl player) {
        if (player != null && player.getPlayerId() != null) {
            PLAYERS.remove(player.getPlayerId(), player);
        }
    }
}
