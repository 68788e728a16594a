package app.swan.core.host.api;

/**
 * A record manager of the mini-app host.
 */
public interface RecordManager {
}
