package app.host.component;

/**
 * A route event of the mini-app host.
 */
public interface RouteEvent {
}
