package app.swan.core.host.api;

/**
 * A host event listener of the mini-app host.
 */
public interface HostEventListener {

    /**
     * The host adds nothing of its own.
     */
    class Default implements HostEventListener {
    }
}
