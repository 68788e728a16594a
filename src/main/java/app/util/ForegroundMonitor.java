package app.util;

/**
 * When a mini-app frame last came to the foreground.
 */
public final class ForegroundMonitor {

    private static final ForegroundMonitor INSTANCE = new ForegroundMonitor();

    private volatile long lastResumeTime;

    public static ForegroundMonitor getInstance() {
        return INSTANCE;
    }

    public void onResume() {
        lastResumeTime = System.currentTimeMillis();
    }
}
