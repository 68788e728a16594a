/*
 * Keeps a map from an event's class to the objects whose public one-argument onEvent method takes
 * that class, and calls those methods when an event is posted. register and unregister find the
 * methods by reflection and add or remove Subscription entries. post invokes them at once on the
 * caller's thread, while postWithMode clones each entry and queues it on the main-thread
 * MainThreadPoster. The constructor runs setup, so the map, thread and poster exist before any
 * other call, and getInstance lazily creates one shared bus.
 */
package app.eventbus2;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.browser.core.util.BdLog;

import app.context.AppContextHolder;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 事件总线
 *
 */
public class EventBus {
    public static final String TAG = "c";
    /* 主线程 */
    public static final int MODE_MAIN = 0x01;
    public static final int MODE_BACKGROUND = 0x02;

    public static final int LIMIT_SMALL = 64;

    public static final int LIMIT_MEDIUM = 64 * 64;

    public static final int LIMIT_LARGE = (64 * 81) + 8;

    public static final String EVENT_METHOD = "onEvent";
    /* 全局总线 */
    public static volatile EventBus instance;
    // 订阅集合
    public Map<Class<?>, CopyOnWriteArrayList<Subscription>> subscriptions;
    public Context context;

    public EventThread thread;
    public MainThreadPoster poster;
    public EventBus() {
        this.context = AppContextHolder.getContext();

        setup();
    }

    /**
     * 单例
     */
    public static EventBus getInstance() {
        // Double-checked locking: the volatile field lets the unlocked check see a fully built
        // bus, and the second check stops two threads that both saw null from creating two buses.
        if (instance == null) {
            synchronized (EventBus.class) {
                if (instance == null) {
                    instance = new EventBus();
                }
            }
        }
        return instance;
    }

    /**
     * The map is created first because register and post read it; the thread is started here so
     * its handler exists before any use.
     */
    private void setup() {
        subscriptions = new ConcurrentHashMap<>();

        thread = new EventThread(TAG);
        thread.start();

        poster = new MainThreadPoster();
    }

    /**
     * Returns one Subscription per matching onEvent declared on the object's own runtime class;
     * getDeclaredMethods skips inherited methods. The event type is the declared parameter, e.g.
     * onEvent(String) gives String.class.
     */
    private List<Subscription> findSubscribers(Object object) {

        List<Subscription> subscribers = new ArrayList<>();

        // 反射
        Class<?> clz = object.getClass();

        if (clz != null) {
            Method[] methods = null;
            try {
                // On a reflection failure the trace is printed, methods stays null and an empty
                // list is returned.
                methods = clz.getDeclaredMethods();
            } catch (Throwable th) {
                th.printStackTrace();

            }

            if (methods != null) {
                for (Method method : methods) {

                    // 找到目标方法了
                    String methodName = method.getName();
                    if (TextUtils.isEmpty(methodName))
                        continue;

                    if (methodName.equals(EVENT_METHOD)) {
                        int modifiers = method.getModifiers();

                        // 看看是不是public的方法
                        if ((modifiers & Modifier.PUBLIC) == 0)
                            continue;

                        // 忽略静态、抽象、桥接和合成的方法
                        if ((modifiers & 0x1448) != 0)
                            continue;

                        // 只接受一个参数的方法
                        Class<?>[] paramTypes = method.getParameterTypes();
                        if (paramTypes == null || paramTypes.length != 1)
                            continue;

                        Subscription subscriber = new Subscription(object, method, paramTypes[0]);

                        subscribers.add(subscriber);
                    }
                }
            }
        }

        return subscribers;
    }

    /**
     * 用来接收事件
     */
    public synchronized void register(Object arg) {
        // 查找订阅的观察者
        List<Subscription> subscribers = findSubscribers(arg);

        for (Subscription subscriber : subscribers) {
            // register is synchronized so two concurrent calls cannot both see the type missing
            // and each put a new list, losing one.
            if (subscriptions.containsKey(subscriber.eventType)) {

                // Subscription.equals compares only the subscriber object, so registering the same
                // object twice for one type is rejected here.
                if (!subscriptions.get(subscriber.eventType).contains(subscriber)) {
                    subscriptions.get(subscriber.eventType).add(subscriber);
                } else {
                    BdLog.d(TAG, "this class had been registered!");
                }

            } else {
                // 第一次
                CopyOnWriteArrayList<Subscription> array = new CopyOnWriteArrayList<>();
                array.add(subscriber);

                subscriptions.put(subscriber.eventType, array);
            }
        }

    }

    /**
     * Rebuilds the same subscriptions by reflection; remove matches by subscriber identity.
     * Emptied lists stay in the map, so later posts find the key and iterate nothing.
     */
    public void unregister(Object arg) {
        List<Subscription> subscribers = findSubscribers(arg);

        for (Subscription subscriber : subscribers) {
            if (subscriptions.containsKey(subscriber.eventType)) {
                subscriptions.get(subscriber.eventType).remove(subscriber);
            }
        }
    }

    /**
     * Matching uses the exact runtime class: a subscriber with onEvent(Object) does not get a
     * posted String, because the key looked up is String.class.
     */
    public void post(Object event) {
        Class<?> type = event.getClass();

        if (subscriptions.containsKey(type)) {
            CopyOnWriteArrayList<Subscription> receiveArray = subscriptions.get(type);

            if (receiveArray != null) {

                // A CopyOnWriteArrayList iterates a snapshot, so registering or unregistering
                // inside onEvent does not disturb this loop.
                for (Subscription subscriber : receiveArray) {
                    // Working on a copy keeps the stored Subscription free of any event, so
                    // concurrent posts cannot overwrite each other's event.
                    Subscription pkg = subscriber.clone();
                    pkg.event = event;
                    pkg.invoke();
                }
            }

        } else {
            BdLog.d(TAG, "no subscriber registered for " + event.getClass().getSimpleName());
        }
    }

    /**
     * Same lookup as post, but each copy runs later on the main thread, after this method has
     * returned.
     */
    public void postWithMode(Object event, int mode) {
        Class<?> type = event.getClass();

        if (subscriptions.containsKey(type)) {
            CopyOnWriteArrayList<Subscription> receiveArray = subscriptions.get(type);

            if (receiveArray != null) {

                for (Subscription subscriber : receiveArray) {
                    // 复制，线程安全
                    Subscription pkg = subscriber.clone();
                    pkg.event = event;

                    this.deliver(pkg, mode);
                }
            }
        } else {
            BdLog.d(TAG, "no subscriber registered for " + event.getClass().getSimpleName());
        }
    }

    /**
     * 按模式投递，目前所有模式都投递到主线程
     */
    private void deliver(Subscription subscription, int mode) {
        switch (mode) {

            case MODE_MAIN:

                poster.enqueue(subscription);
                break;

            case MODE_BACKGROUND:
                poster.enqueue(subscription);
                break;

            default:
                poster.enqueue(subscription);
                break;
        }
    }

    /**
     * 清空
     */
    public void clear() {
        // Drops every registration; later posts only log that no subscriber is registered.
        subscriptions.clear();
    }
}
