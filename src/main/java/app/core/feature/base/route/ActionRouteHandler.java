package app.core.feature.base.route;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import android.webkit.JavascriptInterface;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

import app.route.BaseSchemeHandler;
import app.route.JsBridge;
import app.route.RouteRequest;
import app.route.SchemeCallback;
import app.route.SchemeHandler;
import app.route.api.ApiResponse;
import app.runtime.SwanApp;
import app.runtime.SwanAppController;

/**
 * The swanAPI routes, scheme://swanAPI/action?params=...&callback=...: a page's link, sent through
 * its {@link JsBridge}, reaches the API of that name among the page's API modules, which checks
 * and runs it as a JSON-style call would, and its answer goes to the link's callback. A link from
 * elsewhere is handed to the running mini-app: the runtime event "swanAPI/action" with the link's
 * params.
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
        if (callback instanceof JsBridge) {
            return callApi((JsBridge) callback, action, request);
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

    /**
     * Runs the page's API named action with the link's params and sends its answer: 301 when no
     * module of the page has that API.
     */
    private static boolean callApi(JsBridge bridge, String action, RouteRequest request) {
        for (Object module : bridge.modules.values()) {
            for (Method method : module.getClass().getMethods()) {
                if (!method.getName().equals(action) || method.getAnnotation(JavascriptInterface.class) == null
                        || method.getParameterCount() > 1) {
                    continue;
                }
                try {
                    Object answer = method.getParameterCount() == 0 ? method.invoke(module)
                            : method.invoke(module, request.getParam("params"));
                    ApiResponse.sendResult(bridge, request, new JSONObject(String.valueOf(answer)));
                    return true;
                } catch (IllegalAccessException | InvocationTargetException | JSONException e) {
                    ApiResponse.sendStatus(bridge, request, 1001);
                    return false;
                }
            }
        }
        ApiResponse.sendStatus(bridge, request, 301);
        return false;
    }
}
