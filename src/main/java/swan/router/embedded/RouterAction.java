package swan.router.embedded;

import androidx.annotation.NonNull;

import app.core.swan.framework.api.result.ApiResult2;
import app.platform.swan.core.api.base.SwanApiContext;
import app.platform.swan.core.api.base.SwanBaseApi;
import app.platform.swan.core.api.result.ApiResult;

/**
 * The base of the router's actions (module "Router"): each runs its request through the checks of
 * {@link SwanBaseApi} and answers in the router's result form.
 */
public abstract class RouterAction extends SwanBaseApi {

    public RouterAction(@NonNull SwanApiContext context) {
        super(context);
    }

    public ApiResult2 handleRequest(String params, boolean needApp, boolean needActivity, boolean needCallback,
                                    @NonNull ActionHandler handler) {
        ApiResult result = handleAction(params, needApp, needActivity, needCallback, handler);
        return result instanceof ApiResult2 ? (ApiResult2) result : new ApiResult2(result.errCode, result.errMsg, result.data);
    }

    public void logAction(String msg, boolean error) {
        logInfo(msg, error);
    }
}
