/*
 * Keeps a list of lifecycle listeners per app id and delivers each valid event to the listeners
 * registered under that event's app id. Every public method synchronizes on the instance, so the
 * map is only read or changed under that lock. A list enters the map on the first registration for
 * its id and leaves when its last listener is unregistered or unregisterApp drops it.
 */
package app.swan.embed.manager.dispatch;

import android.text.TextUtils;

import com.baidu.swan.api.models.SwanAppLifecycleEvent;

import app.service.lifecycle.LifecycleDispatcher;
import app.service.lifecycle.LifecycleListener;
import app.AppConfig;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SwanLifecycleEventDispatcher {

    private static final String TAG = "SwanLifecycleEventDispatcher";

    private static boolean DEBUG = AppConfig.DEBUG;

    /**
     * Each list holds a given listener at most once, because registration checks contains before
     * adding.
     */
    private volatile Map<String, List<LifecycleListener>> callbacksByAppId = new HashMap<>();

    public void registerCallback(String appId, LifecycleDispatcher callback) {
        synchronized (this) {
            if (DEBUG) {
                // 仅构造调试信息，不输出
                String message = "registerLifecycleCallback appId=" + appId + ":callback=" + callback;
            }

            if (isInvalidRegistration(appId, callback)) {
                return;
            }
            // For an unknown id getCallbacks returns a new list that is not yet in the map, so the
            // put below is needed or the registration would be lost.
            List<LifecycleListener> callbacks = getCallbacks(appId);
            if (!callbacks.contains(callback)) {
                callbacks.add(callback);
            }

            if (callbacksByAppId.get(appId) == null) {
                callbacksByAppId.put(appId, callbacks);
            }
        }
    }

    public void unregisterCallback(String appId, LifecycleDispatcher callback) {
        synchronized (this) {
            if (DEBUG) {
                String message = "unregisterLifecycleCallback appId=" + appId + ":callback=" + callback;
            }

            if (isInvalidRegistration(appId, callback)) {
                return;
            }
            List<LifecycleListener> callbacks = getCallbacks(appId);
            if (!callbacks.isEmpty()) {
                callbacks.remove(callback);
            }
            // An empty list means the app has no listeners left, so its entry is dropped; for an
            // unknown id the list is new and empty, and this remove does nothing.
            if (callbacks.isEmpty()) {
                callbacksByAppId.remove(appId);
            }
        }

    }

    /**
     * Never returns null; the new list for a missing id is not stored, so read-only callers do not
     * grow the map.
     */
    private List<LifecycleListener> getCallbacks(String appId) {
        List<LifecycleListener> callbacks = callbacksByAppId.get(appId);
        if (callbacks == null) {
            callbacks = new ArrayList<>();
        }
        return callbacks;
    }

    /**
     * 仅移除某app的全部回调
     */
    public void unregisterApp(String appId) {
        synchronized (this) {
            if (DEBUG) {
                String message = "unregisterLifecycleCallback appId=" + appId;
            }
            // Null or empty ids are ignored, the same rule isInvalidRegistration applies.
            if (TextUtils.isEmpty(appId)) {
                return;
            }

            callbacksByAppId.remove(appId);
        }
    }

    public void dispatchEvent(SwanAppLifecycleEvent event) {
        synchronized (this) {
            if (SwanAppLifecycleEvent.isValid(event)) {
                List<LifecycleListener> callbacks = getCallbacks(event.appId);
                // Iterates over a copy, so a listener that registers or unregisters on this thread
                // during dispatch (the lock is reentrant) cannot cause a
                // ConcurrentModificationException.
                for (LifecycleListener callback : new ArrayList<>(callbacks)) {
                    if (callback != null) {
                        if (DEBUG) {
                            String message = "dispatchEvent event=" + event.toString();
                        }

                        callback.dispatch(event);
                    }
                }
            }
        }
    }

    private boolean isInvalidRegistration(String appId, LifecycleListener callback) {
        return TextUtils.isEmpty(appId) || callback == null;
    }
}
