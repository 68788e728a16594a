package app.swan.core.host.impl;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import app.host.api.SchemeHandler;
import app.scheme.action.ActionHandler;

/**
 * The host's own SchemeHandler: this host adds nothing of its own to it, so each call answers plainly.
 */
public class SchemeHandlerImpl implements SchemeHandler {
    @Override
    public boolean handleUri(Activity activity, Uri uri, String action) {
        return false;
    }

    @Override
    public boolean handleAction(Activity activity, String scheme, ActionHandler.ActionCallback callback) {
        return false;
    }

    @Override
    public boolean handleScheme(Context context, String scheme) {
        return false;
    }
}
