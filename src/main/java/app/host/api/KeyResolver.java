package app.host.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

/**
 * Interface that defines methods for resolving application keys.
 * This interface provides a method to resolve key names based on provided key name and additional parameters.
 */
public interface KeyResolver {


    /**
     * Key for the app display name.
     */
    String APP_DISPLAY_NAME = "baichuanAppName";

    /**
     * Key for the application scheme.
     */
    String APP_SCHEME_KEY = "appScheme";

    /**
     * Key for the app Key.
     */
    String APP_KEY_NAME = "baichuanAppKey";

    /**
     * Key for the package name.
     */
    String PACKAGE_NAME_KEY = "packageName";

    /**
     * Key for the page scheme.
     */
    String PAGE_SCHEME_KEY = "pageScheme";

    /**
     * Resolves the key name based on the provided key name and additional parameters.
     *
     * @param scope The name of the key to be resolved.
     * @param paramsJson Additional parameters to help with key resolution.
     * @return The resolved key name.
     */
    String resolveKey(@NonNull String scope, @Nullable JSONObject paramsJson);
}
