package platform.core.apps.runtime.scheme.dispatch;

import android.content.Context;

import java.util.HashMap;

import app.route.AppContextHolder;
import app.route.Navigator;
import app.route.RouteRequest;
import app.route.SchemeCallback;
import app.runtime.LaunchParams;

/**
 * Opens a link of the app's scheme for an embedded view: the request carries the view's embed id,
 * so the launch it starts is answered to that view (event "event_launch_embed" with "embed_id").
 */
public final class SchemeDispatcher {

    private SchemeDispatcher() {
    }

    public static boolean dispatch(Context context, RouteRequest request, SchemeCallback callback, String embedId) {
        if (request.params == null) {
            request.params = new HashMap<>();
        }
        request.params.put(LaunchParams.EMBED_ID, embedId);
        return new Navigator().dispatch(context == null ? AppContextHolder.getAppContext() : context,
                request, callback);
    }
}
