/*
 * Sets the event's timestamp from the reporter before serializing, so the value is taken when the
 * task runs, then reports the JSON under "778".
 */
package host.sdk.miniapp.core.statistic;

import host.sdk.miniapp.core.statistic.event.StabilityEvent;

public class Event778Runnable implements Runnable {
    public final StabilityEvent event;

    public Event778Runnable(StabilityEvent event) {
        this.event = event;
    }

    @Override
    public void run() {
        event.setTimestamp(EventReporter.getTimestamp());
        ErrorReporter.report("778", event.toJson());
    }
}
