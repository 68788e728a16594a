package app.host.api;

import android.content.Context;

/**
 * Interface for retrieving a name from a given context.
 * <p>
 * Implementations of this interface provide a means to obtain a name string based on
 * the provided context.
 */
public interface NameProvider {

    /**
     * Retrieves a name based on the provided context.
     *
     * @param context The context to use for retrieving the name.
     * @return A string representing the name.
     */
    String getName(Context context);
}
