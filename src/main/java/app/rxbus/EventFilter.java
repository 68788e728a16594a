package app.rxbus;

import h.a.a.g.r;

public final class EventFilter implements r {
    public RxBus bus;
    public SubscriberMethod eventType;

    public EventFilter(RxBus rxBus, SubscriberMethod subscriberMethod) {
        this.bus = rxBus;
        this.eventType = subscriberMethod;
    }

    @Override // h.a.a.g.r
    public final boolean test(Object obj) throws Throwable {
        // The cast means any object other than a KeyValueEntry throws ClassCastException;
        // RxBus.matches decides the result.
        return this.bus.matches(this.eventType, (KeyValueEntry) obj);
    }
}
