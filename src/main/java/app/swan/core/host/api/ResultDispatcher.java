package app.swan.core.host.api;

/**
 * A result dispatcher of the mini-app host.
 */
public interface ResultDispatcher {
}
