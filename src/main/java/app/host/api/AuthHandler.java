package app.host.api;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

import app.welvinia.api.WelviNiaCallback;

/**
 * Interface for handling authentication and authorization-related operations.
 *
 * <p>This interface provides methods for authorizing users, obtaining user information,
 * and managing authentication tokens.
 */
public interface AuthHandler {

    /**
     * Authorizes an operation from the given activity.
     *
     * @param activity  The activity requesting authorization.
     * @param swanAppId The ID of the App associated with the authorization.
     * @param callback  Callback to handle the result of the authorization attempt.
     */

    void authorize(Activity activity, @NonNull String swanAppId, WelviNiaCallback callback);

    /**
     * Authorizes using the specified App ID and callback for results.
     *
     * @param swanAppId The ID of the application requesting authorization.
     * @param callback  The callback to handle the result of the authorization attempt.
     */
    void authorizeWithCallback(@NonNull String swanAppId, WelviNiaCallback callback);

    /**
     * Hands a download to the host's download center.
     *
     * @param url      what to download
     * @param name     the file name to save it under
     * @param header   request headers, null for none
     * @param callback told the task (code 0 and its data) or the failure
     */
    void download(String url, String name, @Nullable JSONObject header, WelviNiaCallback callback);

    /**
     * Authorizes with the specified App ID, user information, parameters and callback.
     *
     * @param swanAppId The ID of the App requesting authorization.
     * @param userInfo  User information related to the authorization.
     * @param callback  Additional parameters.
     * @param onResult  Callback to handle the result of the authorization attempt.
     */
    void authorizeWithParams(@NonNull String swanAppId, @Nullable String userInfo, @Nullable JSONObject callback, WelviNiaCallback onResult);

    /**
     * Retrieves the authentication token associated with the specified tag.
     *
     * @param tag The tag associated with the token to be retrieved.
     * @return The authentication token as a string.
     */
    String getToken(@NonNull String tag);

    /**
     * Clears all stored authentication tokens.
     */
    void clearToken();
}
