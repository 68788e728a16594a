package app.scheme;

import android.content.Context;

import app.route.SchemeCallback;
import app.swan.apps.core.framework.engine.AppFrame;

/**
 * What a route action of a page works with: the context, the page's callback (which hears the
 * action's result) and the frame that shows the page.
 */
public class ActionContext {
    public final Context context;
    public final SchemeCallback callback;
    public final AppFrame frame;

    public ActionContext(Context context, SchemeCallback callback, AppFrame frame) {
        this.context = context;
        this.callback = callback;
        this.frame = frame;
    }
}
