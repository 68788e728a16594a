/*
 * RxJava predicate that lets a bus entry through only when RxBus.matches accepts it for the
 * subscriber method this filter was built with.
 */
package app.rxbus;

import io.reactivex.rxjava3.functions.Predicate;

public final class EventFilter implements Predicate {
    public RxBus bus;
    public SubscriberMethod eventType;

    public EventFilter(RxBus rxBus, SubscriberMethod subscriberMethod) {
        this.bus = rxBus;
        this.eventType = subscriberMethod;
    }

    @Override // Predicate
    public final boolean test(Object obj) throws Throwable {
        // Each item is cast to KeyValueEntry, so an item of another type fails with
        // ClassCastException instead of being filtered out.
        return this.bus.matches(this.eventType, (KeyValueEntry) obj);
    }
}
