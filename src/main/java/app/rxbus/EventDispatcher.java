/*
 * Source for an RxJava Observable that, on each subscription, passes its stored entry and that
 * subscriber's emitter to RxBus.emitEvent.
 */
package app.rxbus;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class EventDispatcher implements ObservableOnSubscribe {
    public KeyValueEntry event;

    public EventDispatcher(KeyValueEntry keyValueEntry) {
        this.event = keyValueEntry;
    }

    @Override // ObservableOnSubscribe
    public final void subscribe(ObservableEmitter emitter) throws Throwable {
        // The same entry is kept for every subscriber, so each new subscription makes its own
        // emitEvent call with it.
        RxBus.emitEvent(this.event, emitter);
    }
}
