package app.swan.core.host.api;

/**
 * A image config provider of the mini-app host.
 */
public interface ImageConfigProvider {
}
