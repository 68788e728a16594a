package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Follows the app's activities and tells when the app comes to the foreground (its first activity
 * starts) and goes to the background (its last started activity stops). Register it with
 * Application.registerActivityLifecycleCallbacks and override the two hooks.
 */
public class AppLifecycleCallback implements Application.ActivityLifecycleCallbacks {
    private int startedActivities;

    public void onBackgroundToForeground(Activity activity) {
    }

    public void onForegroundToBackground(Activity activity) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedActivities++ == 0) {
            onBackgroundToForeground(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedActivities > 0 && --startedActivities == 0) {
            onForegroundToBackground(activity);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
