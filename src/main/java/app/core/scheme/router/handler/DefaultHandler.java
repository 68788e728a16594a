package app.core.scheme.router.handler;

import android.content.Context;

import app.route.RouteRequest;
import app.route.SchemeCallback;

/**
 * Decides whether a link that is not a first-level one needs the host's asynchronous check
 * before it is dispatched: a link from outside the host does.
 */
public final class DefaultHandler {

    private DefaultHandler() {
    }

    public static boolean handle(Context context, RouteRequest request, SchemeCallback callback) {
        return "outside".equals(request.getDirection());
    }
}
