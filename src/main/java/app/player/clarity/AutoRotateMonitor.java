/*
 * Watches device tilt with an OrientationEventListener and reports coarse ActivityInfo screen
 * orientations to one callback, but only while the system auto-rotate setting is on. init builds a
 * single shared instance that also observes the accelerometer-rotation setting to keep
 * autoRotateEnabled current. The nested listener maps angles to orientations, throttles them with
 * lastChangeTime and dispatches through static helpers on that instance. release tears both down
 * and clears the instance so a later init starts fresh.
 */
package app.player.clarity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;
import android.view.OrientationEventListener;

import java.lang.ref.WeakReference;

/**
 *
 * 自动旋转监控器
 *
 */
public class AutoRotateMonitor {
    /**
     * Volatile so the double-checked locking in init hands other threads a fully constructed
     * monitor.
     */
    public static volatile AutoRotateMonitor instance;

    public Context context;

    /**
     * Holds an ActivityInfo SCREEN_ORIENTATION constant and is -1 until the first angle lands in a
     * recognised band. The listener updates it even while auto-rotate is off; only the callback is
     * held back.
     */
    public int orientation;
    /**
     * Holds the time in ms of the last dispatched change or enable call; angles arriving within
     * 1300 ms after it are ignored.
     */
    public long lastChangeTime;
    public boolean autoRotateEnabled;

    public OrientationEventListener listener;
    public SettingObserver observer;
    public RotationCallback callback;

    public AutoRotateMonitor(Context context) {
        orientation = -1;
        lastChangeTime = 0;
        listener = new OrientationListener(context, this);
        autoRotateEnabled = readSystemAutoRotate(context);
        observer = new SettingObserver(this);
        context.getContentResolver().registerContentObserver(
                Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION),
                false, observer);
        this.context = context;
    }

    /**
     * Creates the monitor once, with the application context so no activity is kept alive, and
     * replaces the callback on every call, later ones included. The first call must come from a
     * thread with a Looper, because SettingObserver builds its Handler on the calling thread.
     */
    public static void init(Context context, RotationCallback callback) {
        if (instance == null) {
            synchronized (AutoRotateMonitor.class) {
                if (instance == null) {
                    instance = new AutoRotateMonitor(context.getApplicationContext());
                }
            }
        }
        instance.callback = callback;
    }

    public static void enable() {
        if (instance != null && instance.listener != null) {
            instance.listener.enable();
            // Restarting the clock here makes the listener ignore angles for the first 1300 ms
            // after enabling.
            instance.lastChangeTime = System.currentTimeMillis();
        }
    }

    public static void disable() {
        if (instance != null && instance.listener != null) {
            instance.listener.disable();
        }
    }

    /**
     * Drops the callback, stops sensor updates and unregisters the setting observer. instance is
     * nulled even when it was already null.
     */
    public static void release() {
        if (instance != null) {
            instance.callback = null;
            instance.listener.disable();
            instance.listener = null;
            if (instance.context != null) {
                instance.context.getContentResolver().unregisterContentObserver(instance.observer);
            }
            instance.observer = null;
        }
        instance = null;
    }

    private boolean readSystemAutoRotate(Context context) {
        // Default 0 means an absent setting counts as auto-rotate off.
        int result = Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
        return result == 1;
    }

    /**
     * When there is no callback or auto-rotate is off, lastChangeTime is left alone, so the
     * throttle is not restarted.
     */
    public static void dispatchOrientation(long time) {
        if (instance != null && instance.callback != null && instance.autoRotateEnabled) {
            instance.callback.onOrientation(instance.orientation);
            instance.lastChangeTime = time;
        }
    }

    public static void dispatchChange(long time) {
        dispatchOrientation(time);
    }

    public interface RotationCallback {

        void onOrientation(int orientation);

    }

    public static class OrientationListener extends OrientationEventListener {

        public WeakReference<AutoRotateMonitor> owner;

        public OrientationListener(Context context, AutoRotateMonitor monitor) {
            super(context);
            owner = new WeakReference<AutoRotateMonitor>(monitor);
        }

        @Override
        public void onOrientationChanged(int rotation) {
            AutoRotateMonitor monitor = owner.get();
            if (monitor == null) {
                return;
            }

            long currentTime = System.currentTimeMillis();
            // Example: with lastChangeTime at 10000, an angle reported at 11000 is dropped and one
            // at 11400 is handled.
            if ((currentTime - 1300) < getLastChangeTime(monitor)) {
                return;
            }

            // Each band spans 40 degrees around 0, 180, 270 or 90. Angles between bands change
            // nothing, and so does the -1 the platform reports when the device lies flat. Example:
            // 265 falls in 250..290 and yields SCREEN_ORIENTATION_LANDSCAPE.
            if ((rotation >= 0 && rotation <= 20) || rotation >= 340) {
                // Dispatching only on a band change means that holding the device still inside one
                // band fires the callback once.
                if (getOrientation(monitor) != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    setOrientation(monitor, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    dispatchChange(currentTime);
                }
            } else if (rotation >= 160 && rotation <= 200) {
                if (getOrientation(monitor) != ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT) {
                    setOrientation(monitor, ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                    dispatchChange(currentTime);

                }
            } else if (rotation >= 250 && rotation <= 290) {
                if (getOrientation(monitor) != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    setOrientation(monitor, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    dispatchChange(currentTime);

                }
            } else if (rotation >= 70 && rotation <= 110) {
                if (getOrientation(monitor) != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                    setOrientation(monitor, ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                    dispatchChange(currentTime);

                }
            }
        }
    }

    public static class SettingObserver extends ContentObserver {

        public WeakReference<AutoRotateMonitor> owner;

        public SettingObserver(AutoRotateMonitor monitor) {
            super(new Handler());
            owner = new WeakReference<AutoRotateMonitor>(monitor);
        }

        @Override
        public void onChange(boolean change) {
            AutoRotateMonitor monitor = owner.get();
            if (monitor != null && getContext(monitor) != null) {
                boolean isAutoRotate = isAutoRotateOn(monitor, getContext(monitor));
                setAutoRotateEnabled(monitor, isAutoRotate);
            }
        }

    }

    public static Context getContext(AutoRotateMonitor monitor) {
        return monitor.context;
    }

    public static long getLastChangeTime(AutoRotateMonitor monitor) {
        return monitor.lastChangeTime;
    }

    public static boolean isAutoRotateOn(AutoRotateMonitor monitor, Context context) {
        return monitor.readSystemAutoRotate(context);
    }

    public static int getOrientation(AutoRotateMonitor monitor) {
        return monitor.orientation;
    }

    public static int setOrientation(AutoRotateMonitor monitor, int orientation) {
        return monitor.orientation = orientation;
    }

    public static boolean setAutoRotateEnabled(AutoRotateMonitor monitor, boolean enabled) {
        return monitor.autoRotateEnabled = enabled;
    }

}
