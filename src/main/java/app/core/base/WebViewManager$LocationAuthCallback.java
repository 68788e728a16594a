/*
 * Connects the outcome of a permission request to a pending webkit geolocation prompt. It stores
 * the manager, the requesting origin and the GeolocationPermissions.Callback. On success it passes
 * all three to WebViewManager.authorizeLocation; on failure it passes the same three to
 * WebViewManager.denyLocation. The failure code and message are not forwarded, so the manager's
 * decision rests only on which method fired, the origin and the callback.
 */
package app.core.base;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.webkit.sdk.GeolocationPermissions;

import app.permission.PermissionCallback;

public class WebViewManager$LocationAuthCallback implements PermissionCallback {
    // Titan hotfix interceptor; when present it may take over constructor and method bodies
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public WebViewManager webViewManager;
    public String origin;
    public GeolocationPermissions.Callback callback;

    public WebViewManager$LocationAuthCallback(WebViewManager manager,
                             String originParam, GeolocationPermissions.Callback callbackParam) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[3];
            context.initArgs = args;
            args[0] = manager;
            args[1] = originParam;
            args[2] = callbackParam;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // If the interceptor takes over construction, it runs its own body and the three
            // fields below stay null. Later callbacks then pass nulls to the manager.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        webViewManager = manager;
        origin = originParam;
        callback = callbackParam;
    }

    @Override
    public void onSuccess(String msg) {
        Interceptable interceptable = $ic;
        // Each method passes the interceptor a different id. Patching onSuccess therefore leaves
        // onFailure unchanged, and the reverse.
        if (interceptable == null || interceptable.invokeL(1048577, this, msg) == null) {
            if (WebViewManager.isDebug()) {
                String debugInfo = "#handleLocationAuthorized(success) msg=" + msg;
            }
            WebViewManager.authorizeLocation(webViewManager, origin, callback);
        }
    }

    @Override
    public void onFailure(int errCode, String msg) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048576, this, errCode, msg) == null) {
            if (WebViewManager.isDebug()) {
                String debugInfo = "#handleLocationAuthorized(failed) msg=" + msg;
            }
            // errCode reaches only the interceptor call above. The manager receives the same
            // origin and callback as it would on success.
            WebViewManager.denyLocation(webViewManager, origin, callback);
        }
    }
}
