package app.core.feature.base.route;

import android.content.Context;

import app.route.BaseSchemeHandler;
import app.route.RouteRequest;
import app.route.SchemeCallback;
import app.route.SchemeHandler;
import app.route.api.ApiResponse;
import swan.runtime.scheme.SchemeRouter;

/**
 * Opens the mini-app page a "swan" link names: scheme://swan/appKey/page?query.
 */
public class PageRouteHandler extends BaseSchemeHandler<SchemeHandler> {
    public static final String SCHEME_NAME = "swan";

    public PageRouteHandler() {
        super(null);
    }

    @Override
    public boolean dispatch(Context context, RouteRequest request, SchemeCallback callback) {
        boolean opened = SchemeRouter.route(request.getUri().toString());
        ApiResponse.sendStatus(callback, request, opened ? 0 : 202);
        return opened;
    }

    @Override
    public String getSchemeName() {
        return SCHEME_NAME;
    }
}
