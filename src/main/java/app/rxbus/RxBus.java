/*
 * Event bus built on one serialized RxJava subject. register scans a subscriber's declared methods
 * for @Subscribe, records each one as a SubscriberMethod in a per-subscriber map and a per-event
 * map, then subscribes it to the subject merged with any sticky entries stored under the same key.
 * Posting wraps the event and an int key in a KeyValueEntry, keeps it in stickyEvents unless an
 * equal entry is already stored, and emits it. Every lookup uses the event key as an Integer, or
 * the event's class when the key is -1. unregister disposes a subscriber's subscriptions and drops
 * it from the maps.
 */
package app.rxbus;

import android.annotation.SuppressLint;
import android.util.ArrayMap;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;


import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class RxBus {
    public static final RxBus INSTANCE = new RxBus();
    public Subject<Object> subject;
    public Map<Object, List<SubscriberMethod>> subscribers;
    // keyed by the event key (Integer) or, without a key, by the event class
    public Map<Object, List<KeyValueEntry>> stickyEvents;

    /**
     * Outer key is the event key or event class; inner key is the subscriber object.
     */
    public Map<Object, Map<Object, Disposable>> disposables;//管理订阅者添加的订阅事件，取消订阅时使用

    public Map<Object, List<SubscriberMethod>> subscribersByEvent;//当前所有的订阅事件，发送新事件时使用

    public RxBus() {
        // Serialized so that onNext calls from several threads reach observers one at a time.
        this.subject = PublishSubject.create().toSerialized();
        this.stickyEvents = new ConcurrentHashMap<>();
        this.subscribers = new ArrayMap<>();
        this.disposables = new ArrayMap<>();
        this.subscribersByEvent = new ConcurrentHashMap<>();
    }

    public static RxBus getInstance() {
        return INSTANCE;
    }

    @SuppressLint("Range")
    public <T> void post(@NonNull T event) {
        postWithKey(-1, event);
    }

    /**
     * A key of -1 means no key, so the event must be non-null because its class becomes the lookup
     * key. With a key, the event may be null, as postKey passes.
     */
    public <E> void postWithKey(@IntRange(from = 0) int key, E event) {
        if (key == -1 && event == null) {
            throw new NullPointerException("rxbus event cannot be null !");
        }

        KeyValueEntry keyValueEntry = new KeyValueEntry<>(key, event);
        synchronized (stickyEvents) {
            // Example: postWithKey(3, x) is stored under Integer 3, while post("hi") is stored
            // under String.class.
            Object eventType = key != -1 ? key : event.getClass();
            List<KeyValueEntry> list = stickyEvents.get(eventType);
            if (list == null) {
                list = new ArrayList<>();
                stickyEvents.put(eventType, list);
            }
            // Equal entries are kept once, so reposting an equal entry does not grow the sticky
            // list, though it is still emitted below.
            boolean contains = false;
            for (KeyValueEntry value : list) {
                if (value.equals(keyValueEntry)) {
                    contains = true;
                }
            }
            if (!contains) {
                list.add(keyValueEntry);
            }
        }

        // Reaches only streams that already exist; methods registered later pick the entry up from
        // stickyEvents in subscribe2.
        subject.onNext(keyValueEntry);
    }

    /**
     * 发送一个新的key，接收方获取
     */
    public void postKey(@IntRange(from = 0) int key) {
        if (key < 0) {
            throw new NullPointerException("rxbus key must > 0 !");
        }
        postWithKey(key, null);
    }

    /**
     * Registering the same object twice is ignored. Only methods declared by the object's own
     * class are scanned, because getDeclaredMethods excludes inherited ones.
     */
    public void register(Object subscriber) {
        if (subscribers.containsKey(subscriber)) {
            return;
        }

        Class<?> subscriberClass = subscriber.getClass();
        Method[] methods = subscriberClass.getDeclaredMethods();
        for (Method method : methods) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                Class<?>[] parameterTypes = method.getParameterTypes();
                Subscribe annotation = method.getAnnotation(Subscribe.class);
                // A keyless method needs exactly one parameter to take its type from; a keyed
                // method may take none, which fits the null value sent by postKey.
                if (annotation.eventKey() == -1 && (parameterTypes == null || parameterTypes.length != 1)) {
                    continue;
                }
                Class<?> eventType = null;
                if (parameterTypes != null && parameterTypes.length == 1) {
                    // Boxed because the type is later compared with == against the runtime class
                    // of a posted value, which is never primitive, so an int parameter matches
                    // Integer events.
                    eventType = toBoxedClass(parameterTypes[0]);
                }
                int key = annotation.eventKey();
                ThreadMode threadMode = annotation.threadMode();
                SubscriberMethod subscriberMethod = new SubscriberMethod(subscriber, method, eventType, key, threadMode);
                addSubscriber(subscriber, subscriberMethod);
                // A stream is created only for a method not already in subscribersByEvent, so an
                // equal method is not subscribed twice.
                if (!containsSubscriber(eventType, key, subscriberMethod)) {
                    addToEventMap(eventType, key, subscriberMethod);
                    subscribe2(subscriberMethod);
                }
            }
        }
    }

    public void unregister(Object subscriber) {
        List<SubscriberMethod> subscriberMethods = subscribers.get(subscriber);
        if (subscriberMethods != null) {
            for (SubscriberMethod subscriberMethod : subscriberMethods) {
                disposeSubscription(subscriberMethod, subscriber);
                removeSubscriber(subscriberMethod, subscriber);
            }
            subscribers.remove(subscriber);
        }
    }

    private void subscribe2(SubscriberMethod subscriberMethod) {
        // Starts from live posts. Sticky entries stored under the same key are merged in below,
        // each as its own Observable.
        Observable<KeyValueEntry> stickyObservable = subject.ofType(KeyValueEntry.class);
        int eventKey = subscriberMethod.eventKey;
        Class<?> eventType = subscriberMethod.eventType;
        if (eventKey != -1 || eventType != null) {
            // Same lock as postWithKey, so the list is not changed while it is read.
            synchronized (stickyEvents) {
                Object key = eventKey != -1 ? eventKey : eventType;
                List<KeyValueEntry> list = stickyEvents.get(key);
                if (list != null) {
                    for (KeyValueEntry keyValueEntry : list) {
                        Observable<KeyValueEntry> stickyObservableTemp = Observable.create(new EventDispatcher(keyValueEntry));
                        stickyObservable = stickyObservable.mergeWith(stickyObservableTemp);
                    }
                }
            }
        }
        // Each item passes through EventFilter and then EventConsumer, both bound to this bus and
        // this method, on the scheduler chosen by threadMode.
        Disposable disposable = stickyObservable
                .filter(new EventFilter(this, subscriberMethod))
                .observeOn(scheduler(subscriberMethod.threadMode))
                .subscribe(new EventConsumer(this, subscriberMethod));
        putDisposable(subscriberMethod, disposable);
    }

    /**
     * Keeps one list per subscriber object for unregister. A method equal to one already listed is
     * not added again.
     */
    private void addSubscriber(Object subscriber, SubscriberMethod subscriberMethod) {
        List<SubscriberMethod> subscriberMethods = subscribers.get(subscriber);
        if (subscriberMethods == null) {
            subscriberMethods = new ArrayList<>();
            subscribers.put(subscriber, subscriberMethods);
        }
        boolean containsSubscriberMethod = false;
        for (SubscriberMethod method : subscriberMethods) {
            if (method.equals(subscriberMethod)) {
                containsSubscriberMethod = true;
            }
        }
        if (!containsSubscriberMethod) {
            subscriberMethods.add(subscriberMethod);
        }
    }

    /**
     * Drops every method of this subscriber under the method's key, not only the given one. The
     * list is a CopyOnWriteArrayList, whose iterator walks a snapshot, so removing inside the loop
     * does not throw ConcurrentModificationException.
     */
    private void removeSubscriber(SubscriberMethod subscriberMethod, Object subscriber) {
        int eventKey = subscriberMethod.eventKey;
        Object eventType = eventKey == -1 ? subscriberMethod.eventType : eventKey;
        List<SubscriberMethod> list = subscribersByEvent.get(eventType);
        if (list != null) {
            Iterator<SubscriberMethod> iterator = list.iterator();
            while (iterator.hasNext()) {
                SubscriberMethod method = iterator.next();
                if (Objects.equals(method.subscriber, subscriber)) {
                    list.remove(method);
                }
            }
        }
    }

    /**
     * The lookup key is the entry's key if set, otherwise its value's class. If any method is
     * registered under that key, the entry is taken out of stickyEvents first. Then each method of
     * the same subscriber is invoked when its annotation key equals the entry key, or the entry
     * has no key, and its event type is the very class the entry reports for its value.
     */
    private void dispatchSticky(SubscriberMethod subscriberMethod, KeyValueEntry keyValueEntry) {
        Object eventType = keyValueEntry.getValue() != null ? keyValueEntry.getValue().getClass() : null;
        int key = keyValueEntry.getKey();
        if (key != -1) {
            eventType = key;
        }
        List<SubscriberMethod> list = subscribersByEvent.get(eventType);
        if (list != null && list.size() > 0) {
            synchronized (stickyEvents) {
                // The entry is removed whenever some method is registered under the key, whether
                // or not a method of this subscriber matches below.
                removeStickyEvent(eventType, keyValueEntry);
            }
            for (SubscriberMethod method : list) {
                if (!method.subscriber.equals(subscriberMethod.subscriber)) {
                    continue;
                }
                int eventKey = method.method.getAnnotation(Subscribe.class).eventKey();
                if ((key == -1 || eventKey == key) && method.eventType == keyValueEntry.getValueClass()) {
                    method.invoke(keyValueEntry.getValue());
                }
            }
        }
    }

    /**
     * dispatchSticky calls this under the stickyEvents lock. An emptied list is removed from the
     * map, so later lookups get null instead of an empty list.
     */
    private void removeStickyEvent(Object eventType, KeyValueEntry keyValueEntry) {
        List<KeyValueEntry> list = stickyEvents.get(eventType);
        if (list != null) {
            boolean contains = false;
            for (KeyValueEntry value : list) {
                if (value.equals(keyValueEntry)) {
                    contains = true;
                }
            }
            if (contains) {
                list.remove(keyValueEntry);
            }
            if (list.size() == 0) {
                stickyEvents.remove(eventType);
            }
        }
    }

    /**
     * CopyOnWriteArrayList lets dispatchSticky and hasSubscriber iterate while methods are added
     * or removed.
     */
    private void addToEventMap(Class eventType, int eventKey, SubscriberMethod subscriberMethod) {
        Object key = eventKey == -1 ? eventType : eventKey;
        List<SubscriberMethod> list = subscribersByEvent.get(key);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            Object keyone = eventKey != -1 ? eventKey : eventType;
            subscribersByEvent.put(keyone, list);
        }
        list.add(subscriberMethod);
    }

    /**
     * Uses SubscriberMethod.equals, which includes the subscriber instance, so two objects of one
     * class are counted separately.
     */
    private boolean containsSubscriber(Class eventType, int eventKey, SubscriberMethod subscriberMethod) {
        Object key = eventKey == -1 ? eventType : eventKey;
        List<SubscriberMethod> list = subscribersByEvent.get(key);
        boolean contains = false;
        if (list != null && list.size() > 0) {
            for (SubscriberMethod method : list) {
                if (method.equals(subscriberMethod)) {
                    contains = true;
                }
            }
        }
        return contains;
    }

    public void clearStickyEvents() {
        synchronized (stickyEvents) {
            stickyEvents.clear();
        }
    }

    /**
     * Maps the eight primitive types to their wrappers; any other class is returned as given.
     */
    private Class<?> toBoxedClass(Class<?> clazz) {
        if (clazz == int.class) {
            return Integer.class;
        } else if (clazz == long.class) {
            return Long.class;
        } else if (clazz == float.class) {
            return Float.class;
        } else if (clazz == double.class) {
            return Double.class;
        } else if (clazz == boolean.class) {
            return Boolean.class;
        } else if (clazz == char.class) {
            return Character.class;
        } else if (clazz == byte.class) {
            return Byte.class;
        } else if (clazz == short.class) {
            return Short.class;
        }
        return clazz;
    }

    /**
     * CURRENT_THREAD uses trampoline, which runs the work on the emitting thread after any work
     * already queued there.
     */
    private Scheduler scheduler(ThreadMode mode) {
        switch (mode) {
            case MAIN:
                return AndroidSchedulers.mainThread();
            case NEW_THREAD:
                return Schedulers.newThread();
            case CURRENT_THREAD:
                return Schedulers.trampoline();
            case IO:
                return Schedulers.io();
            default:
                throw new IllegalStateException("Unknown thread mode: " + mode);
        }

    }

    public void reset() {
    }


    /**
     * Removes all entries stored under the class and returns the value of the last one, or null if
     * there were none. Example: post(a) and then post(b) of the same class, not equal, returns b.
     * Keyed entries are stored under Integer keys and are not reached here.
     */
    public <T> T removeSticky(Class<T> eventType) {
        synchronized (stickyEvents) {
            List<KeyValueEntry> list = stickyEvents.remove(eventType);
            return list == null || list.isEmpty() ? null : eventType.cast(list.get(list.size() - 1).getValue());
        }
    }

    /**
     * 添加订阅事件
     */
    private void putDisposable(SubscriberMethod subscriberMethod, Disposable disposable) {
        int eventKey = subscriberMethod.eventKey;
        Object key = eventKey == -1 ? subscriberMethod.eventType : eventKey;
        if (key != null) {
            Map<Object, Disposable> disposableMap = disposables.get(key);
            if (disposableMap == null) {
                disposableMap = new HashMap<>();
                disposables.put(key, disposableMap);
            }
            // Further disposables for a subscriber under a given key are combined with the stored one.
            if (!disposableMap.containsKey(subscriberMethod.subscriber)) {
                disposableMap.put(subscriberMethod.subscriber, disposable);
            } else {
                // Example: two methods of one subscriber that both have eventKey 7 end up in one
                // CompositeDisposable, so a single dispose in disposeSubscription cancels both.
                disposableMap.put(subscriberMethod.subscriber, new CompositeDisposable(disposableMap.get(subscriberMethod.subscriber), disposable));
            }
        }
    }

    /**
     * 从结束消息中，移除订阅事件
     */
    private void disposeSubscription(SubscriberMethod subscriberMethod, Object subscriber) {
        // Disposes everything this subscriber holds under the method's key, as combined by
        // putDisposable. Later calls for other methods under the same key find nothing left.
        int eventKey = subscriberMethod.eventKey;
        Object key = eventKey == -1 ? subscriberMethod.eventType : eventKey;
        if (key != null) {
            Map<Object, Disposable> disposableMap = disposables.get(key);
            if (disposableMap.containsKey(subscriber)) {
                disposableMap.remove(subscriber).dispose();
            }
        }
    }

    /**
     * True only if the entry key equals the method's key exactly (-1 matches -1), the value's
     * class is identical to the method's event type, and the method is still in
     * subscribersByEvent, so it turns false after unregister.
     */
    public boolean matches(SubscriberMethod event, KeyValueEntry entry) throws Throwable {
        return event.eventKey == entry.getKey() && event.eventType == entry.getValueClass() && hasSubscriber(event);
    }

    private boolean hasSubscriber(SubscriberMethod subscriberMethod) {
        int eventKey = subscriberMethod.eventKey;
        Object key = eventKey != -1 ? eventKey : subscriberMethod.eventType;
        List<SubscriberMethod> list = subscribersByEvent.get(key);
        if (list != null) {
            for (SubscriberMethod method : list) {
                if (method.equals(subscriberMethod)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Pushes the single entry to the emitter without completing it.
     */
    public static void emitEvent(KeyValueEntry event, ObservableEmitter<KeyValueEntry> observableEmitter) throws Throwable {
        observableEmitter.onNext(event);
    }

    public void deliverSticky(SubscriberMethod subscriberMethod, KeyValueEntry keyValueEntry) throws Throwable {
        dispatchSticky(subscriberMethod, keyValueEntry);
    }
}
