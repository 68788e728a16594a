package app.host.api;

import androidx.annotation.NonNull;

import org.json.JSONObject;

/**
 * Interface for validating JSON objects.
 * <p>
 * Implementations of this interface define how to validate a JSON object based on specific criteria.
 */
public interface JsonValidator {

    /**
     * Validates the provided JSON object.
     *
     * @param jsonObject The JSON object to validate. This parameter must not be null.
     * @return true if the JSON object is valid; false otherwise.
     */
    boolean validate(@NonNull JSONObject jsonObject);
}
