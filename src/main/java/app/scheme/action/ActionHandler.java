package app.scheme.action;

/**
 * A action handler of the mini-app host.
 */
public interface ActionHandler {

    /**
     * Told how an action ended.
     */
    interface ActionCallback {
    }
}
