package app.host.api;

/**
 * Interface representing a named flag with an enabled state.
 * This interface provides methods to retrieve the name of the flag and check its enabled status.
 */
public interface NamedFlag {

    /**
     * Retrieves the name of the flag.
     *
     * @return The name of the flag as a string.
     */
    String getName();

    /**
     * Checks if the flag is enabled.
     *
     * @return true if the flag is enabled, false otherwise.
     */
    boolean isEnabled();
}
