package app.core;

/**
 * Whether the host's debug output is on: the app's debug switch.
 */
public final class DebugConfig {
    public static final boolean DEBUG = app.AppConfig.DEBUG;

    private DebugConfig() {
    }
}
