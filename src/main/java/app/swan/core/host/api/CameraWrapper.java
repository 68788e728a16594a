package app.swan.core.host.api;

/**
 * A camera wrapper of the mini-app host.
 */
public interface CameraWrapper {
}
