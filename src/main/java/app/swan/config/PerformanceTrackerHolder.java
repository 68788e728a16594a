package app.swan.config;

import app.swan.core.factory.bridge.PerformanceTracker;

/**
 * The host's own PerformanceTracker: this host adds nothing of its own to it, so each call answers plainly.
 */
public class PerformanceTrackerHolder implements PerformanceTracker {
    private static final PerformanceTrackerHolder INSTANCE = new PerformanceTrackerHolder();

    public static PerformanceTrackerHolder getInstance() {
        return INSTANCE;
    }
}
