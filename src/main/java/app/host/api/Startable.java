package app.host.api;

/**
 * Interface for objects that can be started.
 * This interface define a method to start an operation or process.
 */
public interface Startable {

    /**
     * Starts the operation or process.
     * This method should be called to initiate the desired action.
     */
    void start();
}
