package app.host.impl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.core.request.RequestContext;
import app.core.swan.framework.api.result.ApiResult2;
import app.host.api.RequestInterceptor;
import org.json.JSONObject;

/**
 * The host's own RequestInterceptor: this host adds nothing of its own to it, so each call answers plainly.
 */
public class SwanAppSyncClientImpl implements RequestInterceptor {
    @Nullable
    @Override
    public ApiResult2 handleRequest(@NonNull String action, @NonNull JSONObject params, @NonNull RequestContext context) {
        return null;
    }
}
