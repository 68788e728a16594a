package app.host.api;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import app.scheme.action.ActionHandler;

/**
 * Interface for handling URI and schemes within an application context.
 * Provides methods to handle specific actions based on URIs or schemes.
 */
public interface SchemeHandler {

    /**
     * Handles a URI with the specified activity, scheme, and action.
     *
     * @param activity The activity context in which the URI is being handled.
     * @param uri The URI to handle.
     * @param action The action associated with the URI.
     * @return true if the URI was successfully handled, false otherwise.
     */
    boolean handleUri(Activity activity, Uri uri, String action);

    /**
     * Handles an action for a given scheme with a specified callback.
     *
     * @param activity The activity context in which the action is being handled.
     * @param scheme The scheme associated with the action.
     * @param callback The callback to notify upon completion of the action.
     * @return true if the action was successfully handled, false otherwise.
     */
    boolean handleAction(Activity activity, String scheme, ActionHandler.ActionCallback callback);

    /**
     * Handles a specific scheme with the provided context.
     *
     * @param context The context in which the scheme is being handled.
     * @param scheme The scheme to handle.
     * @return true if the scheme was successfully handled, false otherwise.
     */
    boolean handleScheme(Context context, String scheme);
}
