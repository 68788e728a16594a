/*
 * Keeps weakly referenced subscribers in two maps keyed by event class and delivers posted events
 * to them, either as a typed value to BindingConsumer callbacks or as a bare signal to Callback2
 * callbacks filed under the VoidEvent key. Registering lazily creates the chosen map, appends a
 * Registration pairing a WeakSubscriber with an optional tag, and purges dead entries. Posting
 * copies the matching lists and calls each live subscriber whose tag matches; the sticky map also
 * matches keys that are supertypes or direct interfaces of the event class, while the ordinary map
 * matches only the exact class. Unregistering clears matching WeakSubscribers so a purge drops
 * them, and a shared bus comes from the lazily created static instance.
 */
package event.bus;

import app.common.callback.Callback2;
import com.baidu.kc.framework.binding.command.BindingConsumer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * class EventBus
 */
public class EventBus {

    /**
     * Marker key: every Callback2 registration is filed under VoidEvent.class, and the no-argument
     * delivery paths look only at that key or at sticky keys it is assignable to.
     */
    public static class VoidEvent {
    }

    /**
     * Pairs one WeakSubscriber with the tag it was registered with; a null tag matches only
     * untagged posts. As a non-static inner class it can only be created through an EventBus
     * instance.
     */
    public class Registration {
        public WeakSubscriber subscriber;
        public Object tag;

        /**
         * constructor.
         *
         * @param subscriber WeakSubscriber
         * @param tag        object
         */
        public Registration(WeakSubscriber subscriber, Object tag) {
            this.subscriber = subscriber;
            this.tag = tag;
        }

        /**
         * getSubscriber.
         *
         * @return
         */
        public WeakSubscriber getSubscriber() {
            return this.subscriber;
        }

        /**
         * getTag.
         *
         * @return
         */
        public Object getTag() {
            return this.tag;
        }

        /**
         * setSubscriber.
         *
         * @param subscriber
         */
        public void setSubscriber(WeakSubscriber subscriber) {
            this.subscriber = subscriber;
        }

        /**
         * setTag.
         *
         * @param tag
         */
        public void setTag(Object tag) {
            this.tag = tag;
        }
    }

    /**
     * Registrations made with isSticky true, whose keys also match events of subclasses or direct
     * implementors; null until the first sticky registration, and the methods reading it check for
     * that.
     */
    public HashMap<Type, List<Registration>> stickySubscriptions;
    /**
     * Ordinary registrations, matched only by exact event class; also null until first use.
     */
    public HashMap<Type, List<Registration>> subscriptions;
    /**
     * Created lazily by getInstance, replaced by setInstance and dropped by resetInstance, after
     * which the next getInstance starts an empty bus.
     */
    public static EventBus instance;

    /**
     * setInstance
     *
     * @param bus EventBus
     */
    public static void setInstance(EventBus bus) {
        instance = bus;
    }

    /**
     * get EventBus instance
     *
     * @return
     */
    public static EventBus getInstance() {
        if (instance == null) {
            instance = new EventBus();
        }
        return instance;
    }

    /**
     * reset EventBus instance
     */
    public static void resetInstance() {
        instance = null;
    }

    /**
     * post an event to the bus
     *
     * @param event T
     */
    public <T> void post(T event) {
        // removeSubscriptionsOf delivers the event and removes only dead entries through purgeAll;
        // a null type means no filter on the subscriber's target class, and a null tag reaches
        // only untagged registrations.
        removeSubscriptionsOf(event, null, null);
    }

    /**
     * post an event to the bus
     *
     * @param event T
     */
    public <T> void postWithTag(T event, Object tag) {
        // Only registrations whose tag equals this tag receive the event; a null tag behaves
        // exactly like post.
        removeSubscriptionsOf(event, null, tag);
    }

    /**
     * notify the no-argument subscribers without tag whose target
     * has the same class as the given object
     *
     * @param event object
     */
    public void postSticky(Object event) {
        // The event's class becomes the filter on each subscriber's target class; the event object
        // itself is never handed to the callbacks.
        removeSubscriptionsOfType(event.getClass(), null);
    }

    /**
     * notify the no-argument subscribers registered with the given tag
     *
     * @param event tag object
     */
    public void remove(Object event) {
        // The argument is used solely as the tag, with no target-class filter, so every live
        // no-argument registration with an equal tag fires in both maps.
        removeSubscriptionsOfType(null, event);
    }

    /**
     * Unregister the subscribers to event s.
     *
     * @param subscriber S
     */
    public void unregister(Object subscriber) {
        // Matching is by identity on the target across every key, so all of this subscriber's
        // registrations go regardless of tag or callback.
        unregisterFromMap(subscriber, stickySubscriptions);
        unregisterFromMap(subscriber, subscriptions);
        purgeAll();
    }

    /**
     * Unregister the subscribers to event s, if they are with specific tag.
     *
     * @param subscriber S
     * @param tag        object
     */
    public <T> void unregisterWithTag(Object subscriber, Object tag) {
        // Only the VoidEvent registrations are considered, with any callback; a null tag clears
        // all of them for this subscriber, a non-null tag only those with an equal tag, and typed
        // registrations stay.
        unregisterWithTagAndCallback(subscriber, tag, null, subscriptions);
        unregisterWithTagAndCallback(subscriber, tag, null, stickySubscriptions);
        purgeAll();
    }

    /**
     * purging all subscribers that are already garbage collected.
     */
    private void purgeAll() {
        // Drops registrations whose target was collected or cleared; it runs after every register,
        // every post and the instance unregister methods.
        purgeMap(stickySubscriptions);
        purgeMap(subscriptions);
    }

    /**
     * Sticky keys are matched against the event class by identity, supertype or direct interface,
     * and non-matching keys pass a null list that invokeSubscribers ignores. The key set is copied
     * first so a callback that registers a new key does not disturb the loop. Example: sticky keys
     * Object and String with the event "x" invoke both lists.
     */
    @SuppressWarnings("unused")
    private <T> void removeSubscriptionsOf(T event, Type eventType, Object tag) {
        Class<?> eventClass = event.getClass();

        if (stickySubscriptions != null) {
            List<Type> types = new ArrayList<Type>();
            types.addAll(stickySubscriptions.keySet());
            for (Type type : types) {
                List<Registration> registrations = null;
                if (eventClass == type
                        || ((Class<?>) type).isAssignableFrom(eventClass)
                        || implementsInterface(eventClass, type)) {
                    registrations = stickySubscriptions.get(type);
                }

                invokeSubscribers(event, registrations, eventType, tag);
            }
        }

        // The ordinary map is looked up by the exact event class only, so a registration for a
        // superclass or interface never sees the event here.
        if (subscriptions != null && subscriptions.containsKey(eventClass)) {
            invokeSubscribers(event, subscriptions.get(eventClass), eventType,
                    tag);
        }
        purgeAll();
    }

    // 带有参数的event
    public static <T> void invokeSubscribers(T event,
                                             Collection<Registration> subscribers, Type type, Object tag) {
        // Delivers through invokeWith, which fires only typed callbacks, so Callback2
        // registrations reached here do nothing. The list is copied so a callback that registers
        // or unregisters does not disturb iteration. A registration fires when its target is
        // alive, the target's class equals type or directly implements it (no check when type is
        // null), and the tags agree.
        if (subscribers != null) {

            ArrayList<Registration> updatedRegistrations = new ArrayList<Registration>();
            updatedRegistrations.addAll(subscribers);

            for (Registration registration : updatedRegistrations) {
                @SuppressWarnings("unchecked")
                WeakSubscriber subscriber = registration.getSubscriber();

                if (subscriber != null && registration.getSubscriber().isAlive()
                        && registration.getSubscriber().getTarget() != null) {
                    if (type == null
                            || registration.getSubscriber().getTarget()
                            .getClass() == type
                            || implementsInterface(registration.getSubscriber()
                            .getTarget().getClass(), type)) {
                        // Example: a registration tagged "a" fires for a posted "a" but not for
                        // null; an untagged registration fires only for a null posted tag.
                        if ((registration.getTag() == null && tag == null)
                                || (registration.getTag() != null && registration.getTag().equals(tag))) {
                            subscriber.invokeWith(event);
                        }
                    }
                }
            }
        }
    }

    // 不带参数的event
    public static void invokeNoArgSubscribers(
            Collection<Registration> subscribers, Type type, Object tag) {
        // Same filtering as invokeSubscribers, but it calls invoke, which fires only Callback2
        // callbacks and passes no event.
        if (subscribers != null) {

            ArrayList<Registration> updatedRegistrations = new ArrayList<Registration>();
            updatedRegistrations.addAll(subscribers);

            for (Registration registration : updatedRegistrations) {
                @SuppressWarnings("unchecked")
                WeakSubscriber subscriber = registration.getSubscriber();
                if (subscriber != null && registration.getSubscriber().isAlive()
                        && registration.getSubscriber().getTarget() != null) {
                    if (type == null
                            || registration.getSubscriber().getTarget()
                            .getClass() == type
                            || implementsInterface(registration.getSubscriber()
                            .getTarget().getClass(), type)) {
                        if ((registration.getTag() == null && tag == null)
                                || (registration.getTag() != null && registration.getTag().equals(tag))) {
                            subscriber.invoke();
                        }
                    }
                }
            }
        }
    }

    /**
     * Checks only the interfaces declared directly on eventType, not inherited ones: for class A
     * implements Runnable and B extends A, B.class against Runnable.class gives false. Either
     * argument null gives false; a Type that is not a Class throws ClassCastException.
     */
    public static boolean implementsInterface(Type eventType, Type type) {
        if (type != null && eventType != null) {
            for (Class<?> interf : ((Class<?>) eventType).getInterfaces()) {
                if (interf == type) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * remove already garbage collected entries.
     *
     * @param collection HashMap<Type, List<Registration>>
     */
    public static void purgeMap(final HashMap<Type, List<Registration>> collection) {

        if (collection == null)
            return;

        // Keys and each list are copied before iterating because entries are removed from the live
        // map and lists inside these loops; a null map returns above with nothing done.
        for (Object keyObject : new ArrayList<Type>(collection.keySet())) {
            List<Registration> registrations = collection.get(keyObject);
            if (registrations != null) {
                for (Registration registration : new ArrayList<Registration>(registrations)) {
                    // A cleared WeakSubscriber has a null targetRef, so isAlive is false and it
                    // goes too; remove matches by identity because Registration does not override
                    // equals.
                    if (registration.getSubscriber() == null
                            || !registration.getSubscriber().isAlive()) {
                        registrations.remove(registration);
                    }
                }

                // The key itself is removed once its last registration is gone, so containsKey
                // checks elsewhere see only populated keys.
                if (registrations.size() == 0) {
                    collection.remove(keyObject);
                }
            }
        }
    }

    /**
     * Clears, without purging, this subscriber's no-argument registrations: all of them when
     * callback is null, otherwise only those holding this exact callback instance; tags are
     * ignored. Cleared entries stop firing at once and leave the map at the next purgeAll.
     */
    public static void unregisterByCallback(Object subscriber,
                                            Callback2 callback, HashMap<Type, List<Registration>> map) {
        if (subscriber == null || map == null || map.size() == 0) {
            return;
        }

        if (map.containsKey(VoidEvent.class)) {
            synchronized (map) {
                List<Registration> registrations = map.get(VoidEvent.class);
                for (Registration registration : registrations) {
                    WeakSubscriber weakSubscriber = registration.getSubscriber();
                    if (weakSubscriber != null && subscriber == weakSubscriber.getTarget()) {
                        if (callback == null || callback == weakSubscriber.getCallback()) {
                            registration.getSubscriber().clear();
                        }
                    }
                }
            }
        }
    }

    /**
     * Typed counterpart of unregisterByCallback: it looks only under theClass, compares the typed
     * callback by identity and also leaves removal to the next purge.
     */
    public static <T> void unregisterByClass(Object subscriber,
                                             BindingConsumer<T> callback, HashMap<Type, List<Registration>> map, Class<T> theClass) {
        if (subscriber == null || map == null || map.size() == 0) {
            return;
        }

        if (map.containsKey(theClass)) {
            synchronized (map) {
                List<Registration> registrations = map.get(theClass);
                for (Registration registration : registrations) {
                    WeakSubscriber weakSubscriber = registration.getSubscriber();
                    if (weakSubscriber != null && subscriber == weakSubscriber.getTarget()) {
                        if (callback == null || callback == weakSubscriber.getTypedCallback()) {
                            registration.getSubscriber().clear();
                        }
                    }
                }
            }
        }
    }

    /**
     * Walks every key, not just one; iterating the live key set and lists works because clear
     * changes only the WeakSubscriber, never the map, and removal waits for purgeMap below.
     */
    public static void unregisterFromMap(Object subscriber,
                                         HashMap<Type, List<Registration>> map) {
        if (subscriber == null || map == null || map.size() == 0) {
            return;
        }
        synchronized (map) {
            for (Object keyObject : map.keySet()) {
                for (Registration registration : map.get(keyObject)) {
                    WeakSubscriber weakSubscriber = registration.getSubscriber();
                    if (weakSubscriber != null && subscriber == weakSubscriber.getTarget()) {
                        weakSubscriber.clear();
                    }
                }
            }
        }
        purgeMap(map);
    }

    /**
     * Tag filter: a non-null tag skips registrations whose tag differs, so an untagged
     * registration survives when a tag is given, while a null tag clears every matching
     * registration whatever its tag.
     */
    public static void unregisterWithTagAndCallback(Object subscriber, Object tag,
                                                    Callback2 callback, HashMap<Type, List<Registration>> map) {
        if (subscriber == null || map == null || map.size() == 0) {
            return;
        }

        if (map.containsKey(VoidEvent.class)) {
            synchronized (map) {
                List<Registration> registrations = map.get(VoidEvent.class);
                for (Registration registration : registrations) {
                    WeakSubscriber weakSubscriber = registration.getSubscriber();
                    if (weakSubscriber != null && subscriber == weakSubscriber.getTarget()) {
                        if (callback == null || callback == weakSubscriber.getCallback()) {
                            if (tag != null && !tag.equals(registration.getTag())) {
                                continue;
                            }
                            registration.getSubscriber().clear();
                        }
                    }
                }
            }
        }
    }

    /**
     * Same as unregisterWithTagAndCallback but for typed registrations under theClass, comparing
     * the typed callback by identity.
     */
    public static <T> void unregisterWithTagAndClass(Object subscriber,
                                                     Object tag,
                                                     BindingConsumer<T> callback,
                                                     HashMap<Type, List<Registration>> map,
                                                     Class<T> theClass) {
        if (subscriber == null || map == null || map.size() == 0) {
            return;
        }

        if (map.containsKey(theClass)) {
            synchronized (map) {
                List<Registration> registrations = map.get(theClass);
                for (Registration registration : registrations) {
                    WeakSubscriber weakSubscriber = registration.getSubscriber();
                    if (weakSubscriber != null && subscriber == weakSubscriber.getTarget()) {
                        if (callback == null || callback == weakSubscriber.getTypedCallback()) {
                            if (tag != null && !tag.equals(registration.getTag())) {
                                continue;
                            }
                            registration.getSubscriber().clear();
                        }
                    }
                }
            }
        }
    }

    /**
     * Delivers a no-argument signal: sticky keys qualify when VoidEvent.class is assignable to
     * them, such as VoidEvent or Object, and eventType and tag then filter as in
     * invokeNoArgSubscribers.
     */
    private void removeSubscriptionsOfType(Type eventType, Object tag) {
        if (stickySubscriptions != null) {
            List<Type> types = new ArrayList<Type>();
            types.addAll(stickySubscriptions.keySet());
            for (Type type : types) {
                List<Registration> registrations = null;
                if (VoidEvent.class == type
                        || ((Class<?>) type).isAssignableFrom(VoidEvent.class)
                        || implementsInterface(VoidEvent.class, type)) {
                    registrations = stickySubscriptions.get(type);
                }

                invokeNoArgSubscribers((registrations), eventType, tag);
            }
        }

        if (subscriptions != null && subscriptions.containsKey(VoidEvent.class)) {
            invokeNoArgSubscribers((subscriptions.get(VoidEvent.class)),
                    eventType, tag);
        }
        purgeAll();
    }

    /**
     * Untagged, non-sticky, no-argument registration; duplicates are not detected, so registering
     * the same pair twice fires twice.
     */
    public void register(Object subscriber, Callback2 callback) {
        registerWithTagFull(subscriber, null, false, callback);
    }

    /**
     * theClass becomes the map key, so this subscriber receives events of exactly that class from
     * post.
     */
    public <T> void registerTyped(Object subscriber, Class<T> theClass,
                                  BindingConsumer<T> callback) {
        registerTypedFull(subscriber, null, false, callback, theClass);
    }


    public <T> void registerTypedWithTag(Object subscriber,
                                         Object tag,
                                         Class<T> theClass,
                                         BindingConsumer<T> callback) {
        registerTypedFull(subscriber, tag, false, callback, theClass);
    }

    public void registerWithTag(Object subscriber, Object tag, Callback2 callback) {
        registerWithTagFull(subscriber, tag, false, callback);
    }

    /**
     * isSticky only picks the map; nothing is delivered at registration time.
     */
    public void registerWithFlag(Object subscriber, boolean isSticky,
                                 Callback2 callback) {
        registerWithTagFull(subscriber, null, isSticky, callback);
    }

    /**
     * A sticky typed registration also receives events whose class is a subclass of theClass or
     * directly implements it.
     */
    public <T> void registerTypedWithStickyFlag(Object subscriber,
                                                boolean isSticky,
                                                Class<T> theClass,
                                                BindingConsumer<T> callback) {
        registerTypedFull(subscriber, null, isSticky, callback, theClass);
    }

    /**
     * Posts subscriber itself as the event, limited to untagged registrations whose target class
     * is eventType's class or directly implements it; nothing is registered.
     */
    public <T, R> void registerForType(T subscriber, R eventType) {
        removeSubscriptionsOf(subscriber, (Type) eventType.getClass(), null);
    }

    /**
     * The local map shadows the subscriptions field and points at whichever map isSticky selects,
     * creating it on first use.
     */
    public void registerWithTagFull(Object subscriber,
                                    Object tag,
                                    boolean isSticky,
                                    Callback2 callback) {
        HashMap<Type, List<Registration>> subscriptions = this.subscriptions;

        if (isSticky) {
            if (stickySubscriptions == null) {
                stickySubscriptions = new HashMap<Type, List<Registration>>();
            }
            subscriptions = stickySubscriptions;
        } else {
            if (this.subscriptions == null) {
                this.subscriptions = new HashMap<Type, List<Registration>>();
            }
            subscriptions = this.subscriptions;
        }

        List<Registration> list;

        // Every no-argument registration shares the VoidEvent.class list regardless of its target.
        if (!subscriptions.containsKey(VoidEvent.class)) {

            list = new ArrayList<Registration>();
            subscriptions.put(VoidEvent.class, list);
        } else {
            list = subscriptions.get(VoidEvent.class);
        }

        // Only the target is held weakly; the callback is kept by a strong reference in the
        // WeakSubscriber.
        WeakSubscriber weakCallback = new WeakSubscriber(subscriber, callback);

        Registration registration = new Registration(weakCallback, tag);
        list.add(registration);

        // Purging here also sweeps entries cleared earlier by the static unregister helpers, which
        // do not purge.
        purgeAll();
    }

    /**
     * Mirror of registerWithTagFull, except the list is keyed by theClass and the WeakSubscriber
     * holds a typed callback.
     */
    public <T> void registerTypedFull(Object subscriber,
                                      Object tag,
                                      boolean isSticky,
                                      BindingConsumer<T> callback,
                                      Class<T> theClass) {
        HashMap<Type, List<Registration>> subscriptions = this.subscriptions;

        if (isSticky) {
            if (stickySubscriptions == null) {
                stickySubscriptions = new HashMap<Type, List<Registration>>();
            }
            subscriptions = stickySubscriptions;
        } else {
            if (this.subscriptions == null) {
                this.subscriptions = new HashMap<Type, List<Registration>>();
            }
            subscriptions = this.subscriptions;
        }

        List<Registration> list;

        if (!subscriptions.containsKey(theClass)) {

            list = new ArrayList<Registration>();
            subscriptions.put(theClass, list);
        } else {
            list = subscriptions.get(theClass);
        }

        WeakSubscriber weakCallback = new WeakSubscriber<T>(subscriber, callback);

        Registration registration = new Registration(weakCallback, tag);
        list.add(registration);

        purgeAll();
    }

    /**
     * Runs, rather than removes, the no-argument callbacks whose registration tag equals
     * subscriber and whose target class is type's class or directly implements it.
     */
    public void unregisterTypeOf(Object subscriber, Object type) {
        this.removeSubscriptionsOfType(type.getClass(), subscriber);
    }
}
