package app.storage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Retries waiting on behalf of a screen (a request to run again once the network is back). A
 * screen that goes away cancels its retries (unregister) and drops them (clear).
 */
public class RetryActions {
    private static final Map<Object, List<Disposable>> RETRIES = new WeakHashMap<>();

    public static synchronized void add(Object owner, Disposable retry) {
        List<Disposable> retries = RETRIES.get(owner);
        if (retries == null) {
            retries = new ArrayList<>();
            RETRIES.put(owner, retries);
        }
        retries.add(retry);
    }

    public static synchronized void unregister(Object owner) {
        List<Disposable> retries = RETRIES.get(owner);
        if (retries != null) {
            for (Disposable retry : retries) {
                retry.dispose();
            }
        }
    }

    public static synchronized void clear(Object owner) {
        RETRIES.remove(owner);
    }
}
