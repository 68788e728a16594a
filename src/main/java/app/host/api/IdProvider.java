package app.host.api;

/**
 * Interface for providing a unique identifier.
 * Implementations of this interface should return a unique ID as a string.
 */
public interface IdProvider {

    /**
     * Gets the unique identifier.
     *
     * @return A string representing the ID.
     */
    String getId();
}
