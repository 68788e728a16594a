package app.core.feature.base.route;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.Map;

import app.route.BaseSchemeHandler;
import app.route.RouteRequest;
import app.route.SchemeCallback;
import app.route.SchemeHandler;
import app.route.api.ApiResponse;
import app.runtime.SwanApp;
import app.runtime.SwanAppController;

/**
 * Hands an action link, scheme://swanAPI/action?params, to the running mini-app: the runtime
 * event "swanAPI/action" with the link's params.
 */
public class ActionRouteHandler extends BaseSchemeHandler<SchemeHandler> {
    public static final String SCHEME_NAME = "swanAPI";

    public ActionRouteHandler() {
        super(null);
    }

    @Override
    public boolean dispatch(Context context, RouteRequest request, SchemeCallback callback) {
        String action = request.nextPath(true);
        if (TextUtils.isEmpty(action)) {
            ApiResponse.sendStatus(callback, request, 301);
            return false;
        }
        if (!SwanApp.get().isAvailable()) {
            ApiResponse.sendStatus(callback, request, 1001);
            return false;
        }
        Bundle extra = new Bundle();
        for (Map.Entry<String, String> param : request.getParams().entrySet()) {
            extra.putString(param.getKey(), param.getValue());
        }
        SwanAppController.getRuntime().dispatchEvent(SCHEME_NAME + "/" + action, extra);
        ApiResponse.sendStatus(callback, request, 0);
        return true;
    }

    @Override
    public String getSchemeName() {
        return SCHEME_NAME;
    }
}
