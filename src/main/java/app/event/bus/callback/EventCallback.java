package app.event.bus.callback;

/**
 * A event callback of the mini-app host.
 */
public interface EventCallback {
}
