/*
 * Holds a subscriber's target through a WeakReference together with one callback, either a
 * Callback2 fired with no value or a BindingConsumer fired with the event. Each invoke path fires
 * only when its own callback is set and the target is still reachable, and clear drops the target
 * and both callbacks so EventBus skips and purges the entry.
 */
package event.bus;

import app.common.callback.Callback2;
import com.baidu.kc.framework.binding.command.BindingConsumer;

import java.lang.ref.WeakReference;

/**
 * class WeakSubscriber
 */
public class WeakSubscriber<T> {

    // WeakReference to the target (parent class object) of user who is registering this
    public WeakReference<Object> targetRef;

    /**
     * Set only by the Callback2 constructor, which leaves typedCallback null; the BindingConsumer
     * constructor does the reverse.
     */
    public Callback2 callback;

    public BindingConsumer<T> typedCallback;

    public Callback2 getCallback() {
        return callback;
    }

    public BindingConsumer getTypedCallback() {
        return typedCallback;
    }

    public Object value;

    public boolean sticky;

    // Target of caller, which is parent class of the user subscribing for the event.
    public Object getTarget() {
        if (targetRef != null) {
            return targetRef.get();
        }

        return null;
    }

    @SuppressWarnings("rawtypes")
    public boolean isAlive() {
        if (targetRef == null) {
            return false;
        }

        return (targetRef.get() != null);
    }

    @SuppressWarnings("rawtypes")
    public WeakSubscriber(Object target, Callback2 callback) {
        targetRef = new WeakReference(target);
        this.callback = callback;
    }

    public WeakSubscriber(Object target, BindingConsumer<T> theCallback) {
        targetRef = new WeakReference(target);
        this.typedCallback = theCallback;
    }

    public void invoke() {
        if (callback != null) {
            if (isAlive()) {
                callback.call();
            }
        }
    }

    public void invokeWith(T val) {
        if (typedCallback != null) {
            if (isAlive()) {
                typedCallback.call(val);
            }
        }
    }

    public void clear() {
        // Afterwards getTarget returns null and isAlive is false, which is what EventBus filtering
        // and purgeMap test.
        targetRef.clear();
        targetRef = null;
        callback = null;
        typedCallback = null;
    }
}
