package app.host.api;

/**
 * Interface representing a state controller.
 * Provides methods to manage and query the state of an object.
 */
public interface StateController {

    /**
     * Gets the current state.
     *
     * @return The current state as a string.
     */
    String getCurrentState();

    /**
     * Sets the current state.
     *
     * @param state The new state to set.
     */
    void setCurrentState(int state);

    /**
     * Checks if the state controller is active.
     *
     * @return True if the state controller is active; otherwise, false.
     */
    boolean isActive();

    /**
     * Starts the state controller.
     */
    void start();

    /**
     * Stops the state controller.
     */
    void stop();
}
