/*
 * RxJava consumer that hands each received bus entry to RxBus.deliverSticky, together with the
 * subscriber method it was built for.
 */
package app.rxbus;

import io.reactivex.rxjava3.functions.Consumer;

public final class EventConsumer implements Consumer {
    public RxBus bus;
    public SubscriberMethod eventType;

    public EventConsumer(RxBus rxBus, SubscriberMethod subscriberMethod) {
        this.bus = rxBus;
        this.eventType = subscriberMethod;
    }

    @Override // Consumer
    public final void accept(Object obj) throws Throwable {
        // The cast assumes the stream carries KeyValueEntry items; an item of any other type
        // throws ClassCastException here.
        this.bus.deliverSticky(this.eventType, (KeyValueEntry) obj);
    }
}
