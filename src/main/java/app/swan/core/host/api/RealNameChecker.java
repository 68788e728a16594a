package app.swan.core.host.api;

/**
 * A real name checker of the mini-app host.
 */
public interface RealNameChecker {
}
