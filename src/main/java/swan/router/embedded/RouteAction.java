package swan.router.embedded;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.scheme.ActionContext;

/**
 * A route action of a page: its params {"url": page to show, "cb": callback name} open the page in
 * the page's frame; the callback then hears {"status":0} or, for params without a url,
 * {"status":202}.
 */
public abstract class RouteAction {
    public static final String PARAM_URL = "url";
    public static final String PARAM_CALLBACK = "cb";

    public final ActionContext context;

    protected RouteAction(ActionContext context) {
        this.context = context;
    }

    /**
     * @return whether the page was opened
     */
    public boolean execute(String params) {
        JSONObject json;
        try {
            json = new JSONObject(params == null ? "" : params);
        } catch (JSONException e) {
            json = new JSONObject();
        }
        String url = json.optString(PARAM_URL);
        boolean opened = !TextUtils.isEmpty(url) && context.frame != null;
        if (opened) {
            open(url);
        }
        String callback = json.optString(PARAM_CALLBACK);
        if (!TextUtils.isEmpty(callback) && context.callback != null) {
            context.callback.onEvent(callback, "{\"status\":" + (opened ? 0 : 202) + "}");
        }
        return opened;
    }

    public boolean handle(String params) {
        return execute(params);
    }

    /**
     * Shows the page of the url in the frame.
     */
    protected abstract void open(String url);
}
