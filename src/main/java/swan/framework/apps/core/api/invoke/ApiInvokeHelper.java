package swan.framework.apps.core.api.invoke;

import android.util.Pair;

import app.platform.swan.core.api.base.SwanBaseApi;
import app.platform.swan.core.api.result.ApiResult;

/**
 * Decides, before a page's API call reaches its handler, whether the call may go on. The host
 * keeps no list of refused APIs, so every call of a handler that has its page context goes on.
 */
public final class ApiInvokeHelper {

    private ApiInvokeHelper() {
    }

    /**
     * @param api           the handler
     * @param whitelistName the API's name in the whitelist, such as "swanAPI/download"
     * @return (true, answer) when the call is refused with that answer; (false, null) when it may
     * go on
     */
    public static Pair<Boolean, ApiResult> invoke(SwanBaseApi api, String whitelistName) {
        if (api == null || api.getSwanApiContext() == null) {
            return new Pair<>(true, new ApiResult(1001, "no page context for " + whitelistName));
        }
        return new Pair<>(false, null);
    }

    public static Pair<Boolean, ApiResult> checkAccess(SwanBaseApi api, String whitelistName) {
        return invoke(api, whitelistName);
    }

    public static Pair<Boolean, ApiResult> checkApiAccess(SwanBaseApi api, String whitelistName) {
        return invoke(api, whitelistName);
    }

    public static Pair<Boolean, ApiResult> checkInvoke(SwanBaseApi api, String whitelistName) {
        return invoke(api, whitelistName);
    }

    public static Pair<Boolean, ApiResult> preCheck(SwanBaseApi api, String whitelistName) {
        return invoke(api, whitelistName);
    }
}
