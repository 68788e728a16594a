package app.scheme.action;

/**
 * A action handler of the mini-app host.
 */
public interface ActionHandler {
}
