package app.swan.core.host.api;

/**
 * A ad event listener of the mini-app host.
 */
public interface AdEventListener {
}
