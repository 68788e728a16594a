package app.rxbus;

import h.a.a.g.g_2;

public final class EventConsumer implements g_2 {
    public RxBus bus;
    public SubscriberMethod eventType;

    public EventConsumer(RxBus rxBus, SubscriberMethod subscriberMethod) {
        this.bus = rxBus;
        this.eventType = subscriberMethod;
    }

    @Override // h.a.a.g.g_2
    public final void accept(Object obj) throws Throwable {
        // Each entry goes to RxBus.deliverSticky with this subscriber; objects of other types fail
        // the cast.
        this.bus.deliverSticky(this.eventType, (KeyValueEntry) obj);
    }
}
