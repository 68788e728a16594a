package app.swan.adapter.player;

import app.swan.player.PlayerService;

/**
 * The host's own PlayerService: this host adds nothing of its own to it, so each call answers plainly.
 */
public class PlayerServiceImpl implements PlayerService {
    private static final PlayerServiceImpl INSTANCE = new PlayerServiceImpl();

    public static PlayerServiceImpl getInstance() {
        return INSTANCE;
    }
}
