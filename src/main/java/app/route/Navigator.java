package app.route;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;

import app.route.api.ApiResponse;

/**
 * The first-level dispatcher of the host's scheme links: the handlers FirstLevelProviders lists,
 * each under its scheme name, take the link by its first path.
 */
public class Navigator extends AbstractDispatcher {

    public Navigator() {
        Object handlers = new FirstLevelProviders().get();
        if (handlers instanceof List) {
            for (Object handler : (List<?>) handlers) {
                registerRoute((BaseSchemeHandler) handler);
            }
        }
    }

    @Override
    public String getName() {
        return "navigator";
    }

    /**
     * Dispatches the link, answering through the callback.
     */
    public boolean dispatch(Context context, RouteRequest request, SchemeCallback callback) {
        return dispatchWithCallback(context, request, callback);
    }

    @Override
    public boolean handleInternal(Context context, RouteRequest request, SchemeCallback callback) {
        String name = request.nextPath(false);
        BaseSchemeHandler handler = TextUtils.isEmpty(name) ? null : routes.get(name);
        if (handler == null) {
            request.extras = ApiResponse.errorResponse(302);
            return false;
        }
        return handler.dispatch(context, request, callback);
    }

    @Override
    public Class<? extends SchemeHandler> resolveHandlerClass(String namespace) {
        return null;
    }
}
