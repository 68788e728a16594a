package app.host.api;

/**
 * Interface for checking if a feature is enabled.
 * <p>
 * Implementations of this interface should provide a method to determine
 * whether a particular feature is currently enabled.
 */
public interface Enablable {

    /**
     * Checks if the feature is enabled.
     *
     * @return true if the feature is enabled; false otherwise.
     */
    boolean isEnabled();
}
