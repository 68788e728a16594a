/*
 * Holds one @Subscribe method together with the object it belongs to, its event type, its key and
 * its thread mode. It calls the method by reflection, and its equality is what the bus uses to
 * skip duplicates.
 */
package app.rxbus;


import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Objects;

public class SubscriberMethod {
    public Method method;
    public ThreadMode threadMode;
    public Class<?> eventType;
    public Object subscriber;
    public int eventKey;

    public SubscriberMethod(Object subscriber, Method method, Class<?> eventType, int eventKey, ThreadMode threadMode) {
        this.method = method;
        this.threadMode = threadMode;
        this.eventType = eventType;
        this.subscriber = subscriber;
        this.eventKey = eventKey;
    }

    /**
     * A null argument calls the method with no arguments, which fits keyed methods that declare
     * none. A reflection failure or an exception thrown inside the method is printed and not
     * rethrown.
     */
    public void invoke(Object object) {
        try {
            if (object != null) {
                method.invoke(subscriber, object);
            } else {
                method.invoke(subscriber);
            }
        } catch (IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * Equal only when the method, thread mode, subscriber instance, key and the very same event
     * class all match.
     */
    @Override
    public boolean equals(Object obj) {
        boolean b = false;
        if (obj instanceof SubscriberMethod) {
            SubscriberMethod temp = (SubscriberMethod) obj;
            b = this.method.equals(temp.method)
                    && this.threadMode == temp.threadMode
                    && Objects.equals(this.subscriber, temp.subscriber)
                    && this.eventKey == temp.eventKey
                    && this.eventType == temp.eventType;
        }
        return b;
    }

    @Override
    public String toString() {
        return "method: " + method + ",threadMode: " + threadMode +
                ",eventType: " + eventType + ",subscriber: " + subscriber + ",eventKey: " + eventKey;
    }
}
