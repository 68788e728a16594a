/*
 * Lets the host answer an API action, given its JSON params and request context. The @Nullable
 * return means an implementation may give no ApiResult2.
 */
package app.host.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

import app.core.swan.framework.api.result.ApiResult2;
import app.core.request.RequestContext;

public interface RequestInterceptor {
    @Nullable ApiResult2 handleRequest(@NonNull String action, @NonNull JSONObject params,
                                       @NonNull RequestContext context);
}
