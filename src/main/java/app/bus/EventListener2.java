package app.bus;

/**
 * Receives the events of one type that a subscription was made for.
 */
public interface EventListener2<T> {
    void onEvent(T event);
}
