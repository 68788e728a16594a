package app.platform.framework.bootstrap;

import android.content.Context;

/**
 * The three start stages of the app's components (app.belrivik.ComponentInitializer calls them in
 * order with the same context): each stage needs the one before it and runs once.
 */
public final class ComponentBootstrap {
    private static final int NONE = 0;
    private static final int PREPARED = 1;
    private static final int INSTALLED = 2;
    private static final int STARTED = 3;

    private static int stage = NONE;

    private ComponentBootstrap() {
    }

    public static synchronized void prepare(Context context) {
        if (context == null || stage != NONE) {
            return;
        }
        stage = PREPARED;
    }

    public static synchronized void install(Context context) {
        if (stage == PREPARED) {
            stage = INSTALLED;
        }
    }

    public static synchronized void start(Context context) {
        if (stage == INSTALLED) {
            stage = STARTED;
        }
    }
}
