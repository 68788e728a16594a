package app.swan.core.host.api;

/**
 * A host service connector of the mini-app host.
 */
public interface HostServiceConnector {
}
