/*
 * Holds a simple event until run, then reports its JSON under event id "751"; the event is
 * serialized only when run.
 */
package host.sdk.miniapp.core.statistic;

import host.sdk.miniapp.core.statistic.event.SimpleEvent;

public class Event751ThirdRunnable implements Runnable {
    public final SimpleEvent simpleEvent;

    public Event751ThirdRunnable(SimpleEvent simpleEvent) {
        this.simpleEvent = simpleEvent;
    }

    @Override
    public void run() {
        ErrorReporter.report("751", simpleEvent.toJson());
    }
}
