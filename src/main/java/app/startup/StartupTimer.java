package app.startup;

import android.os.SystemClock;

import app.log.SwanLog;

/**
 * How long the mini-app took to show its first page: from the timer's start (when the process
 * first used it, or start()) to the first stop; the time is reported once.
 */
public final class StartupTimer {
    private static final String TAG = "SwanStartupTimer";

    private static long startTime = SystemClock.elapsedRealtime();
    private static long stopTime;
    private static boolean reported;

    private StartupTimer() {
    }

    public static synchronized void start() {
        startTime = SystemClock.elapsedRealtime();
        stopTime = 0;
        reported = false;
    }

    /**
     * Stops the timer; later stops keep the first.
     */
    public static synchronized void stop() {
        if (stopTime == 0) {
            stopTime = SystemClock.elapsedRealtime();
        }
    }

    /**
     * @return the startup time in milliseconds, -1 while the timer runs
     */
    public static synchronized long getDuration() {
        return stopTime == 0 ? -1 : stopTime - startTime;
    }

    public static synchronized void report() {
        if (reported || stopTime == 0) {
            return;
        }
        reported = true;
        SwanLog.info(TAG, "startup took " + (stopTime - startTime) + " ms");
    }
}
