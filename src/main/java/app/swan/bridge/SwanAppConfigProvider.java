package app.swan.bridge;

/**
 * A swan app config provider of the mini-app host.
 */
public interface SwanAppConfigProvider {
}
