package app.swan.core.factory.bridge;

/**
 * A performance tracker of the mini-app host.
 */
public interface PerformanceTracker {
}
