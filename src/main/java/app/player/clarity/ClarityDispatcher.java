/*
 * Tracks rotation callbacks in a static map from each callback to an active flag, and turns
 * AutoRotateMonitor on and off to match. register adds a callback as inactive and initialises the
 * monitor with the shared ClarityEventRelay. activate and deactivate flip the flag and enable or
 * disable the monitor. unregister removes the callback and releases the monitor once the map is
 * empty. Orientation values come back through the relay into dispatchClarity, which passes them
 * only to active callbacks. activate and deactivate do nothing until register has created the
 * instance.
 */
package app.player.clarity;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * 自动清晰度分发器.
 *
 */
public class ClarityDispatcher {
    // State
    public static Map<AutoRotateMonitor.RotationCallback, Boolean> listeners = new HashMap<>();
    public static boolean enabled = false;

    /**
     * Used only as a registration marker: activate, deactivate and isAllInactive treat null as
     * "nothing registered", and unregister clears it when the last callback leaves.
     */
    public static volatile ClarityDispatcher instance = null;

    public static void register(Context appCtx, AutoRotateMonitor.RotationCallback listener) {
        if (instance == null) {
            synchronized (ClarityDispatcher.class) {
                if (instance == null) {
                    instance = new ClarityDispatcher();
                }
            }
        }
        if (listeners == null) {
            synchronized (ClarityDispatcher.class) {
                if (listeners == null) {
                    listeners = new HashMap<>();
                }
            }
        }
        // Registering a callback that is already in the map resets its flag to inactive.
        listeners.put(listener, false);

        // Runs on every register call, not just the first, always with the one shared relay.
        AutoRotateMonitor.init(appCtx, ClarityEventRelay.instance);
    }

    public static void activate(AutoRotateMonitor.RotationCallback listener) {
        if (instance == null || listener == null) {
            return;
        }
        if (listeners != null) {
            listeners.put(listener, true);
            AutoRotateMonitor.enable();
        }
    }

    /**
     * The monitor is released whenever the map ends up empty, even if the removed callback was
     * never registered.
     */
    public static void unregister(AutoRotateMonitor.RotationCallback listener) {
        if (listeners != null) {
            listeners.remove(listener);
        }
        if (listeners == null || listeners.size() == 0) {
            AutoRotateMonitor.release();
            instance = null;
        }
    }

    public static boolean getEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        ClarityDispatcher.enabled = enabled;
    }

    /**
     * 分发清晰度事件.
     */
    public static void dispatchClarity(int orientation) {
        // Example: with {a:true, b:false}, only a receives the orientation value.
        if (listeners != null && listeners.size() > 0) {
            for (Map.Entry<AutoRotateMonitor.RotationCallback, Boolean> entry : listeners.entrySet()) {
                if (entry != null && entry.getValue()) {
                    entry.getKey().onOrientation(orientation);
                }
            }
        }
    }

    public static void deactivate(AutoRotateMonitor.RotationCallback listener) {
        if (instance == null || listener == null) {
            return;
        }
        if (listeners != null) {
            listeners.put(listener, false);
            // 若所有listener均处于停止状态，停止监听
            if (isAllInactive()) {
                AutoRotateMonitor.disable();
            }
        }
    }

    /**
     * Returns true when no instance exists, when the map is empty, or when every flag is false;
     * {a:false, b:true} returns false.
     */
    public static boolean isAllInactive() {
        if (instance != null && listeners != null) {
            for (Boolean active : listeners.values()) {
                // 检测执行，状态为false表示当前listener处于不监听状态
                if (active) {
                    return false;
                }
            }
        }
        return true;
    }
}
