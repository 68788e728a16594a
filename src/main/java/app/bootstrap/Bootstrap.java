package app.bootstrap;

import android.content.Context;

/**
 * Installs the main process's watch over the objects the app is done with (BaseApplication's
 * handleObject: finished requests, destroyed fragments and activities).
 */
public class Bootstrap {
    /** How long a handed-over object may stay reachable before it counts as retained. */
    public static final long RETAIN_DELAY_MS = 5000L;

    public static BootstrapHandler install(Context context) {
        return new BootstrapHandler(RETAIN_DELAY_MS);
    }
}
