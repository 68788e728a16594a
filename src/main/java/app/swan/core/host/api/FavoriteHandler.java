package app.swan.core.host.api;

/**
 * A favorite handler of the mini-app host.
 */
public interface FavoriteHandler {
}
