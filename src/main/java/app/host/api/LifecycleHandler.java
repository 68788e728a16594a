package app.host.api;

/**
 * Interface for handling the ready state and ready actions.
 * <p>
 * Implementations of this interface determine whether a component is ready and
 * provide a method to handle being ready.
 */
public interface LifecycleHandler {

    /**
     * Checks if the component is ready.
     *
     * @return true if the component is ready; false otherwise.
     */
    boolean isReady();

    /**
     * Handles the ready state. This method is called when the component is ready.
     */
    void onReady();
}
