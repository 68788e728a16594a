package app.settings;

/**
 * The host's debug switch, set at start (app.config4.AppInitializer) from the app's configuration:
 * debug output is on when any of the configured switches is, or once a component marks it
 * enabled.
 */
public class DebugFlags {
    private static boolean debug;

    public static void update(boolean first, boolean second, boolean third, boolean fourth) {
        debug = first || second || third || fourth;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void markEnabled() {
        debug = true;
    }
}
