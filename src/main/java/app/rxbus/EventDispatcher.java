package app.rxbus;

import h.a.a.c.i0;
import h.a.a.c.j0;

public final class EventDispatcher implements j0 {
    public KeyValueEntry event;

    public EventDispatcher(KeyValueEntry keyValueEntry) {
        this.event = keyValueEntry;
    }

    @Override // h.a.a.c.j0
    public final void a(i0 emitter) throws Throwable {
        RxBus.emitEvent(this.event, emitter);
    }
}
