package app.event.bus;

/**
 * A event dispatcher of the mini-app host.
 */
public interface EventDispatcher {
}
