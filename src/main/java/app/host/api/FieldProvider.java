package app.host.api;

/**
 * Interface for providing a field.
 * This interface provides methods for retrieving a name,
 * a field list, and a boolean indicating whether the field is required.
 */
public interface FieldProvider {

    /**
     * Retrieves the name.
     *
     * @return The name.
     */
    String getName();

    /**
     * Retrieves the field list.
     *
     * @return The fields.
     */
    String[] getFields();

    /**
     * Checks if the field is required.
     *
     * @return true if the field is required, false otherwise.
     */
    boolean isRequired();
}
