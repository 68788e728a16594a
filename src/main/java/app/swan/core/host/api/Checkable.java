package app.swan.core.host.api;

/**
 * A checkable of the mini-app host.
 */
public interface Checkable {
}
