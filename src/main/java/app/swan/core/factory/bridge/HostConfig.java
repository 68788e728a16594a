package app.swan.core.factory.bridge;

/**
 * A host config of the mini-app host.
 */
public interface HostConfig {
}
