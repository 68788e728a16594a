package app.host.api;

import app.event.bus.callback.EventCallback;

/**
 * Interface for routing event messages.
 *
 * <p>Implementations of this interface are responsible for handling and routing event messages,
 * using the provided callback to manage the message flow.
 */
public interface MessageRouter {

    /**
     * Routes the provided event message using the given callback.
     *
     * @param message The event message to be routed.
     * @param callback The callback to handle the event message.
     */
    void routeMessage(String message, EventCallback callback);
}
