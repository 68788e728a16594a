package app.swan.bridge;

/**
 * A swan app menu provider of the mini-app host.
 */
public interface SwanAppMenuProvider {
}
