package app.core.swan.apps.api.action;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.AppConfig;
import app.route.AbstractDispatcher;
import app.route.BaseSchemeHandler;
import app.route.RouteRequest;
import app.route.SchemeCallback;
import app.runtime.SwanApp;

/**
 * One swanAPI action: the handler of a route path (such as /swanAPI/debugLandscapeConfig) on its
 * dispatcher, run for the running mini-app.
 */
public abstract class SwanApiAction extends BaseSchemeHandler<AbstractDispatcher> {
    public static final boolean DEBUG = AppConfig.DEBUG;
    public final String path;

    public SwanApiAction(AbstractDispatcher dispatcher, String path) {
        super(dispatcher);
        this.path = path;
    }

    public abstract boolean handle(Context context, RouteRequest request, SchemeCallback callback, SwanApp swanApp);

    @Override
    public boolean dispatch(Context context, RouteRequest request, SchemeCallback callback) {
        return handle(context, request, callback, SwanApp.get());
    }

    @Override
    public String getSchemeName() {
        return path;
    }

    /** @return the request's parameter key as JSON, or null when it is missing or no JSON */
    public static JSONObject parseParams(RouteRequest request, String key) {
        String value = request.getParam(key);
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            return new JSONObject(value);
        } catch (JSONException e) {
            return null;
        }
    }
}
