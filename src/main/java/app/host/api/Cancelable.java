package app.host.api;

/**
 * Interface representing an operation that can be canceled.
 *
 * <p>Implementing classes should provide a mechanism to stop or cancel an ongoing operation.
 *
 */
public interface Cancelable {

    /**
     * Cancels the ongoing operation.
     *
     * <p>This method is called to stop the operation and free up any associated resources.
     */
    void cancel();
}
