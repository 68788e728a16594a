package app.frame;

import android.app.Activity;

import app.launch.model.info.LaunchInfo;
import app.stats.ExitReporter;

/**
 * What the host does when the user leaves a mini-app: the exit of a frame is reported once, with
 * how it exited; the next frame (reset when a frame is destroyed) reports its own.
 */
public final class ExitHandler {

    private boolean handled;

    /**
     * @param activity   the Activity the app showed in
     * @param exitType   how the app was left (1 by the user)
     * @param launchInfo what the app was launched with, null without a frame
     */
    public synchronized void handleExit(Activity activity, int exitType, LaunchInfo launchInfo) {
        if (handled) {
            return;
        }
        handled = true;
        ExitReporter.reportExit(exitType);
    }

    public synchronized void reset() {
        handled = false;
    }
}
