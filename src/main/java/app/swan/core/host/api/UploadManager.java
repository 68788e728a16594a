package app.swan.core.host.api;

/**
 * A upload manager of the mini-app host.
 */
public interface UploadManager {
}
