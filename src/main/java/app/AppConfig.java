package app;

/**
 * Build switches of the mini-app host.
 */
public final class AppConfig {

    /**
     * Debug logging and checks; off in this build.
     */
    public static final boolean DEBUG = false;

    public static final boolean DEBUG_ENABLED = DEBUG;

    /**
     * Whether the mini-app host is on.
     */
    public static final boolean ENABLED = true;

    /**
     * The debug switch for readers that copy it at class load.
     */
    public static boolean enabled = DEBUG;

    private AppConfig() {
    }
}
