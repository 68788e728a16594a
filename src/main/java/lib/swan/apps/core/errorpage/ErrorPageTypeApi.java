package lib.swan.apps.core.errorpage;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.platform.swan.core.api.base.SwanApiContext;
import app.platform.swan.core.api.base.SwanBaseApi;
import app.platform.swan.core.api.result.ApiResult;

/**
 * Which error page the app shows when a page of it fails to load ("type"), kept for what shows the
 * pages.
 */
public class ErrorPageTypeApi extends SwanBaseApi {
    private static volatile String errorPageType;

    public ErrorPageTypeApi(@NonNull SwanApiContext context) {
        super(context);
    }

    @Override
    public String getModuleName() {
        return "System";
    }

    /**
     * @return the type the app set, null while it set none
     */
    public static String getErrorPageType() {
        return errorPageType;
    }

    public ApiResult setErrorPageType(String params) {
        return handleAction(params, true, false, false, (app, activity, json, cb) -> {
            String type = json.optString("type");
            if (TextUtils.isEmpty(type)) {
                return new ApiResult(202, "type is required");
            }
            errorPageType = type;
            return ApiResult.success();
        });
    }
}
