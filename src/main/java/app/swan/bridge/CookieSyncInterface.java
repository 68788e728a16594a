package app.swan.bridge;

/**
 * A cookie sync interface of the mini-app host.
 */
public interface CookieSyncInterface {
}
