package app.host.api;

/**
 * Interface for controlling service operations.
 * Provides methods to start, pause, and stop services.
 */
public interface ServiceController {

    /**
     * Starts the service.
     */
    void startService();

    /**
     * Pauses the service.
     */
    void pauseService();

    /**
     * Stops the service.
     */
    void stopService();
}
