package app.host.api;

import android.content.Context;

/**
 * Interface for validating paths with respect to a given context.
 * Implementations of this interface should provide a method to determine if a path is valid within the provided context.
 */
public interface PathValidator {

    /**
     * Checks if the specified path is valid within the given context.
     *
     * @param context The context in which to check the path validity.
     * @param path The path to validate.
     * @return true if the path is valid within the context, false otherwise.
     */
    boolean isValidPath(Context context, String path);
}
