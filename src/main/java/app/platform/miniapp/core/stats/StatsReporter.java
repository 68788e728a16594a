package app.platform.miniapp.core.stats;

import app.host.bridge.StatisticsReporterHolder;

/**
 * Counts the mini-app host's user actions through the host's statistics reporter.
 */
public final class StatsReporter {

    private StatsReporter() {
    }

    public static void onEvent(String eventId) {
        StatisticsReporterHolder.getInstance().recordEvent(eventId, "1");
    }
}
