/*
 * Delivers event objects to methods named onEvent on registered subscriber objects. register scans
 * a subscriber by reflection for public one-argument onEvent methods and files one BdSubscription
 * per method under that method's parameter class in mSubscribers; unregister removes them again.
 * send invokes each matching subscription at once on the caller's thread, while post hands a fresh
 * copy of each one to the main-thread or background poster according to mode. Matching uses the
 * event's exact runtime class, so a handler for a superclass does not receive subclass events. A
 * single shared instance is built lazily by getsInstance.
 */
package com.baidu.browser.core.event;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.browser.core.BdApplicationWrapper;
import com.baidu.browser.core.util.BdLog;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class BdEventBus {
    public static Interceptable $ic;
    public static final int BRIDGE = 64;
    public static final String EVENT_METHOD_NAME = "onEvent";
    /**
     * Bitwise union of java.lang.reflect.Modifier flags for methods that register skips: SYNTHETIC
     * (4096), BRIDGE (64), ABSTRACT (1024) and STATIC (8), which add up to 5192.
     */
    public static final int MODIFIERS_IGNORE = 5192;
    public static final int SYNTHETIC = 4096;
    public static final int THREAD_BACKGROUND = 2;
    public static final int THREAD_MAIN = 1;
    /**
     * volatile so the double-checked locking in getsInstance never sees a partly built instance.
     */
    public static volatile BdEventBus sInstance;
    public transient FieldHolder $fh;
    public BdEventBackgroundPoster mBackgroundPoster;
    public Context mContext;
    public BdEventMainThreadPoster mMainthreadPoster;
    /**
     * Keyed by exact event class. Each list holds at most one subscription per subscriber object,
     * because BdSubscription.equals compares only the subscriber. Copy-on-write lists give post
     * and send a snapshot to iterate even if entries are added or removed meanwhile.
     */
    public Map<Class<?>, CopyOnWriteArrayList<BdSubscription>> mSubscribers;
    public static String LOG_TAG;

    static {
        clinit: {
        ClassClinitInterceptable classClinitInterceptable = ClassClinitInterceptorStorage.$ic;
        if (classClinitInterceptable != null) {
            InterceptResult invokeClinit = classClinitInterceptable.invokeClinit(-443268061, "Lcom/baidu/browser/core/event/BdEventBus;");
            if (invokeClinit != null) {
                Interceptable interceptable = invokeClinit.interceptor;
                if (interceptable != null) {
                    $ic = interceptable;
                }
                // When the interceptor sets bit 1 in its flags, the block exits here and LOG_TAG
                // stays null.
                if ((invokeClinit.flags & 1) != 0) {
                    classClinitInterceptable.invokePostClinit(-443268061, "Lcom/baidu/browser/core/event/BdEventBus;");
                    break clinit;
                }
            }
        }
        LOG_TAG = BdEventBus.class.getSimpleName();
        }
    }

    private BdEventBus() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65537, newInitContext);
                return;
            }
        }
        this.mContext = BdApplicationWrapper.getInstance();
        // Runs inside the constructor so the subscriber map and both posters exist before the
        // instance is handed out; this also starts the background thread.
        init();
    }

    public static BdEventBus getsInstance() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(65539, null);
            if (invokeV != null) {
                return (BdEventBus) invokeV.objValue;
            }
        }
        // The unsynchronized check skips the lock once the instance exists; the second check
        // inside the lock stops two threads that both saw null from each building an instance.
        if (sInstance == null) {
            synchronized (BdEventBus.class) {
                if (sInstance == null) {
                    BdEventBus bdEventBus = new BdEventBus();
                    sInstance = bdEventBus;
                    return bdEventBus;
                }
            }
        }
        return sInstance;
    }

    private void init() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65540, this) == null) {
            this.mSubscribers = new HashMap();
            // Must be started before anything is posted to it, because its Handler is only created
            // in start.
            this.mBackgroundPoster = new BdEventBackgroundPoster(LOG_TAG);
            this.mBackgroundPoster.start();
            this.mMainthreadPoster = new BdEventMainThreadPoster();
        }
    }

    public void register(Object subscriber) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048578, this, subscriber) == null) {
            List<BdSubscription> subscriptions = findSubscription(subscriber);
            for (BdSubscription subscription : subscriptions) {
                if (!this.mSubscribers.containsKey(subscription.mEventClass)) {
                    CopyOnWriteArrayList<BdSubscription> arrayList = new CopyOnWriteArrayList<>();
                    arrayList.add(subscription);
                    this.mSubscribers.put(subscription.mEventClass, arrayList);
                } else if (!this.mSubscribers.get(subscription.mEventClass).contains(subscription)) {
                    this.mSubscribers.get(subscription.mEventClass).add(subscription);
                } else {
                    BdLog.d(LOG_TAG, "this class had been registered!");
                }
            }
        }
    }

    public void unregister(Object subscriber) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048580, this, subscriber) == null) {
            List<BdSubscription> subscriptions = findSubscription(subscriber);
            for (BdSubscription subscription : subscriptions) {
                if (this.mSubscribers.containsKey(subscription.mEventClass)) {
                    // remove drops the first entry equal to this subscription, which, because
                    // equality is by subscriber, is that subscriber's entry. An emptied list stays
                    // in the map, and unregistering an object that was never registered does
                    // nothing.
                    this.mSubscribers.get(subscription.mEventClass).remove(subscription);
                }
            }
        }
    }

    private List<BdSubscription> findSubscription(Object subscriber) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(65538, this, subscriber);
            if (invokeL != null) {
                return (List) invokeL.objValue;
            }
        }
        List<BdSubscription> mSubscriptions = new ArrayList<>();
        Class<?> subClass = subscriber.getClass();
        if (subClass != null) {
            Method[] methods = null;
            try {
                // getDeclaredMethods returns only methods declared by the subscriber's own class,
                // so onEvent methods inherited from a superclass are not found. If it throws, the
                // error is printed, methods stays null and the result is an empty list.
                methods = subClass.getDeclaredMethods();
            } catch (Throwable t) {
                t.printStackTrace();
            }
            if (methods != null) {
                for (Method m : methods) {
                    String name = m.getName();
                    if (!TextUtils.isEmpty(name) && name.equals("onEvent")) {
                        int modifiers = m.getModifiers();
                        // Bit 1 is Modifier.PUBLIC, and a method qualifies only if it is public
                        // and has none of the MODIFIERS_IGNORE bits. Example: public static void
                        // onEvent(X) has modifiers 9, and 9 & 5192 = 8, so it is skipped.
                        if ((modifiers & 1) != 0 && (MODIFIERS_IGNORE & modifiers) == 0) {
                            Class<?>[] parameters = m.getParameterTypes();
                            if (parameters != null && parameters.length == 1) {
                                // The single parameter type becomes the event class this
                                // subscription is filed under.
                                mSubscriptions.add(new BdSubscription(subscriber, m, parameters[0]));
                            }
                        }
                    }
                }
            }
        }
        return mSubscriptions;
    }

    public void post(Object event, int mode) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLI(1048577, this, event, mode) == null) {
            // A null event throws NullPointerException here.
            Class<?> eventClass = event.getClass();
            if (this.mSubscribers.containsKey(eventClass)) {
                CopyOnWriteArrayList<BdSubscription> arrayList = this.mSubscribers.get(eventClass);
                if (arrayList != null) {
                    Iterator<BdSubscription> it = arrayList.iterator();
                    while (it.hasNext()) {
                        BdSubscription subscription = it.next();
                        // Each delivery gets its own copy carrying this event, because the poster
                        // runs it later on another thread. Setting mEvent on the shared registered
                        // subscription would let a later post overwrite the event before this one
                        // is delivered.
                        BdSubscription subscription2 = subscription.clone();
                        subscription2.mEvent = event;
                        postEvent(subscription2, mode);
                    }
                    return;
                }
                return;
            }
            BdLog.d(LOG_TAG, "no subscriber registered for " + event.getClass().getSimpleName());
        }
    }

    public void send(Object event) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048579, this, event) == null) {
            Class<?> eventClass = event.getClass();
            if (this.mSubscribers.containsKey(eventClass)) {
                CopyOnWriteArrayList<BdSubscription> arrayList = this.mSubscribers.get(eventClass);
                if (arrayList != null) {
                    Iterator<BdSubscription> it = arrayList.iterator();
                    while (it.hasNext()) {
                        BdSubscription subscription = it.next();
                        // Runs synchronously on the calling thread, so send returns only after
                        // every handler has run. Unlike post, it writes the event into the
                        // registered subscription itself, which keeps referring to the event
                        // afterwards.
                        subscription.mEvent = event;
                        subscription.invoke();
                    }
                    return;
                }
                return;
            }
            BdLog.d(LOG_TAG, "no subscriber registered for " + event.getClass().getSimpleName());
        }
    }

    private void postEvent(BdSubscription subscription, int mode) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLI(65541, this, subscription, mode) == null) {
            // THREAD_BACKGROUND goes to the background poster; every other mode, known or not, is
            // handed to the main-thread poster.
            switch (mode) {
                case 0:
                    this.mMainthreadPoster.postMessage(subscription);
                    return;
                case 1:
                    this.mMainthreadPoster.postMessage(subscription);
                    return;
                case 2:
                    this.mBackgroundPoster.postMessage(subscription);
                    return;
                default:
                    this.mMainthreadPoster.postMessage(subscription);
                    return;
            }
        }
    }

    /**
     * Drops every subscription but keeps the map and the background thread, so register works
     * again afterwards.
     */
    public void checkWhenDestroy() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            this.mSubscribers.clear();
        }
    }
}
