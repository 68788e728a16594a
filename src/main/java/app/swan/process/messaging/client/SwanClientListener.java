package app.swan.process.messaging.client;

/**
 * Told of the events of the mini-app client processes, such as a blank process coming online
 * ({@link SwanClientRegistry#EVENT_ONLINE}).
 */
public interface SwanClientListener {
    void onEvent(String eventType, EventCallback client);

    /**
     * A client did not answer in time.
     */
    void timeout();
}
