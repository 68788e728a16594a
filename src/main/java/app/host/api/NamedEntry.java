package app.host.api;

/**
 * Interface representing a tagged entry with a name, value, and visibility status.
 * This interface provides methods to retrieve the name and value of the entry,
 * as well as a method to determine if the entry should be hidden.
 */
public interface NamedEntry {

    /**
     * Retrieves the name.
     *
     * @return The name as a string.
     */
    String getName();

    /**
     * Retrieves the value of the entry.
     *
     * @return The value as a string.
     */
    String getValue();

    /**
     * Checks if the entry is hidden.
     *
     * @return true if the entry is hidden, false otherwise.
     */
    boolean isHidden();
}
