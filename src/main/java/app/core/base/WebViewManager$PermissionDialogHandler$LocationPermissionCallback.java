/*
 * Turns an authorization result into a decision on a pending geolocation prompt. onResult casts
 * the raw result to AsyncResult and hands it to onPermissionResult. That method asks
 * PermissionUtils.isSuccess and then calls either WebViewManager.grantLocation or denyLocation,
 * passing the handler's manager, the origin and the webkit callback. For each result that reaches
 * onPermissionResult, exactly one of the two is called.
 */
package app.core.base;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.webkit.sdk.GeolocationPermissions;

import app.host.mini.apps.setting.auth.AsyncResult;
import app.host.mini.apps.setting.auth.PermissionUtils;
import app.host.mini.apps.setting.auth.model.AuthResultModel;
import app.home.launch.callback.ResultCallback;

public class WebViewManager$PermissionDialogHandler$LocationPermissionCallback implements ResultCallback {
    // Titan hotfix interceptor; when present it may take over constructor and method bodies
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public WebViewManager.PermissionDialogHandler permissionDialogHandler;
    public String origin;
    public GeolocationPermissions.Callback callback;

    public WebViewManager$PermissionDialogHandler$LocationPermissionCallback(WebViewManager.PermissionDialogHandler handler,
                                      String origin, GeolocationPermissions.Callback callback) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[3];
            context.initArgs = args;
            args[0] = handler;
            args[1] = origin;
            args[2] = callback;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // If the interceptor takes over construction, the handler, origin and callback stay
            // null.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.permissionDialogHandler = handler;
        this.origin = origin;
        this.callback = callback;
    }

    @Override
    public void onResult(Object result) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, result) == null) {
            // The cast is unchecked beyond AsyncResult itself; the AuthInfo type argument is
            // erased and is not verified. A result of any other class throws a ClassCastException
            // here.
            onPermissionResult((AsyncResult) result);
        }
    }

    public void onPermissionResult(AsyncResult<AuthResultModel.AuthInfo> result) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, result) == null) {
            // Every result that isSuccess does not accept, error results included, goes to the
            // deny branch. The prompt is therefore answered rather than left pending.
            if (PermissionUtils.isSuccess(result)) {
                // The manager is reached through the dialog handler, so both the handler and its
                // webViewManager field must be non-null.
                WebViewManager.grantLocation(permissionDialogHandler.webViewManager, origin, callback);
            } else {
                WebViewManager.denyLocation(permissionDialogHandler.webViewManager, origin, callback);
            }
        }
    }
}
