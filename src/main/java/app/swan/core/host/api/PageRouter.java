package app.swan.core.host.api;

/**
 * A page router of the mini-app host.
 */
public interface PageRouter {
}
