package app.host.api;

/**
 * Interface representing a resource that can be released.
 *
 * <p>Implementations of this interface must provide the methods to release any resources
 * held by the implementing class, ensuring proper cleanup and memory management.
 */
public interface Releasable {

    /**
     * Releases the resources held by this object.
     *
     * <p>This method is called to clean up and release resources such as memory, file handles,
     * or network connections. After this method is called, the object should not be used further.
     */
    void release();
}
