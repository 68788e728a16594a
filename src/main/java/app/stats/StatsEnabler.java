package app.stats;

/**
 * Whether the launch statistics of the frame are being taken: on from an update of the app until
 * the frame pauses.
 */
public final class StatsEnabler {

    private static volatile boolean enabled;

    private StatsEnabler() {
    }

    public static void setEnabled(boolean isEnabled) {
        enabled = isEnabled;
    }
}
