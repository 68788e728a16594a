package app.swan.player;

/**
 * A player service of the mini-app host.
 */
public interface PlayerService {
}
