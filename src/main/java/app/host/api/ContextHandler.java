package app.host.api;

import android.content.Context;

/**
 * Interface for handling context operations.
 * <p>
 * Implementations of this interface define how a given context should be handled.
 */
public interface ContextHandler {

    /**
     * Handles the provided context.
     *
     * @param context The context to handle.
     */
    void handleContext(Context context);
}
