package app.swan.core.factory.bridge;

/**
 * A environment provider of the mini-app host.
 */
public interface EnvironmentProvider {
}
