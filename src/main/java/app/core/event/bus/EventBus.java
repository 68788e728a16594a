package app.core.event.bus;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Delivers posted events to the listeners registered for the event's class. Each registration is
 * held under a key object; unregister(key) drops every registration made with that key.
 */
public class EventBus {
    /** Delivered on the thread that posts. */
    public static final int THREAD_POSTING = 0;
    /** Delivered on the main thread. */
    public static final int THREAD_MAIN = 1;

    public static final Provider Companion = new Provider();
    public static final Provider provider = Companion;

    private static final EventBus INSTANCE = new EventBus();

    private final List<Subscription> subscriptions = new ArrayList<>();

    public static final class Provider {
        public EventBus getInstance() {
            return INSTANCE;
        }
    }

    private static final class Subscription {
        final Object key;
        final Class<?> eventType;
        final int threadMode;
        final EventListener2 listener;

        Subscription(Object key, Class<?> eventType, int threadMode, EventListener2 listener) {
            this.key = key;
            this.eventType = eventType;
            this.threadMode = threadMode;
            this.listener = listener;
        }
    }

    public synchronized void register(Object key, Class<?> eventType, int threadMode, EventListener2 listener) {
        subscriptions.add(new Subscription(key, eventType, threadMode, listener));
    }

    public synchronized void unregister(Object key) {
        for (int i = subscriptions.size() - 1; i >= 0; i--) {
            if (subscriptions.get(i).key == key) {
                subscriptions.remove(i);
            }
        }
    }

    public void post(Object event) {
        List<Subscription> targets = new ArrayList<>();
        synchronized (this) {
            for (Subscription subscription : subscriptions) {
                if (subscription.eventType.isInstance(event)) {
                    targets.add(subscription);
                }
            }
        }
        for (Subscription subscription : targets) {
            if (subscription.threadMode == THREAD_MAIN && Looper.myLooper() != Looper.getMainLooper()) {
                new Handler(Looper.getMainLooper()).post(() -> subscription.listener.call(event));
            } else {
                subscription.listener.call(event);
            }
        }
    }
}
