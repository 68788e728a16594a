package app.api.network;

/**
 * A response holder of the mini-app host.
 */
public interface ResponseHolder {

    /**
     * Told when a response arrives.
     */
    interface Listener {
    }
}
