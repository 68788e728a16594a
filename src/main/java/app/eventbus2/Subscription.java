/*
 * Pairs a subscriber object with its reflected onEvent method and parameter type, plus one event
 * to pass in. EventBus sets event only on clones, and invoke does nothing while event is null.
 */
package app.eventbus2;

import java.lang.reflect.Method;

public final class Subscription {
    public Object event;
    public Object subscriber;
    public Method method;
    public Class<?> eventType;

    public Subscription(Object subscriber, Method method, Class<?> eventType) {
        this.subscriber = subscriber;
        this.method = method;
        this.eventType = eventType;
    }

    public String getSubscriberName() {
        return subscriber.getClass().getSimpleName();
    }

    // 反射调用订阅方法
    public void invoke() {
        try {
            if (event != null) {
                method.invoke(subscriber, event);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean equals(Object arg) {
        // Equality by subscriber identity alone is what register's duplicate check and
        // unregister's remove rely on.
        return arg instanceof Subscription && subscriber == ((Subscription) arg).subscriber;
    }

    @Override
    public Subscription clone() {
        return new Subscription(subscriber, method, eventType);
    }

}
