package app.log2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Follows the app between foreground and background for NLog: coming to the foreground starts
 * or keeps the session and dispatches clearKey, going to the background dispatches durationKey
 * with the time spent in the foreground. Every activity start and stop is dispatched on
 * lifecycleKey.
 */
public final class Lifecycle2 implements Application.ActivityLifecycleCallbacks {
    private static Lifecycle2 instance;
    private static int startedCount;
    private static long foregroundSince;

    public static synchronized void register(Application application) {
        if (instance == null) {
            instance = new Lifecycle2();
            application.registerActivityLifecycleCallbacks(instance);
        }
    }

    public static boolean isForeground() {
        return startedCount > 0;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedCount++ == 0) {
            foregroundSince = System.currentTimeMillis();
            Session.getInstance().ensureSession();
            EventKeys.clearKey.dispatch(null);
        }
        EventKeys.lifecycleKey.dispatch(new Record(TagRegistry.resolveName(activity), Record.START));
    }

    @Override
    public void onActivityStopped(Activity activity) {
        EventKeys.lifecycleKey.dispatch(new Record(TagRegistry.resolveName(activity), Record.STOP));
        Session.getInstance().touch();
        if (startedCount > 0 && --startedCount == 0) {
            EventKeys.durationKey.dispatch(System.currentTimeMillis() - foregroundSince);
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

    /** One page start or stop, under the page's name from TagRegistry. */
    public static final class Record {
        public static final String START = "start";
        public static final String STOP = "stop";
        public final String name;
        public final String state;

        public Record(String name, String state) {
            this.name = name;
            this.state = state;
        }
    }
}
