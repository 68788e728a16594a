package app.core.event.bus;

/**
 * Receives the events of the class a listener was registered for on the EventBus.
 */
public interface EventListener2 {
    void call(Object event);
}
