/*
 * Settles a page's webkit PermissionRequest once the system permission request started by
 * AllowClickListener finishes. Success grants every resource the page asked for, and failure
 * denies the request. The request is read through the stored listener, so that listener's request
 * field must still be set when either callback fires.
 */
package app.core.base;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.webkit.sdk.PermissionRequest;

import app.permission.PermissionCallback;

public class WebViewManager$PermissionDialogHandler$AllowClickListener$GrantCallback implements PermissionCallback {
    // Titan hotfix interceptor; when present it may take over constructor and method bodies
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public WebViewManager$PermissionDialogHandler$AllowClickListener allowClickListener;

    public WebViewManager$PermissionDialogHandler$AllowClickListener$GrantCallback(
            WebViewManager$PermissionDialogHandler$AllowClickListener listener) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = listener;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // If the interceptor takes over construction, allowClickListener stays null and both
            // callbacks would fail when they read request.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        allowClickListener = listener;
    }

    @Override
    public void onSuccess(String msg) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, msg) == null) {
            PermissionRequest request = allowClickListener.request;
            // Passing getResources() back grants exactly what the page asked for. A page that
            // requested both camera and microphone gets both; there is no partial grant here.
            request.grant(request.getResources());
        }
    }

    @Override
    public void onFailure(int errCode, String msg) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048576, this, errCode, msg) == null) {
            // The failure code and message are ignored, so any failure ends in a full deny.
            allowClickListener.request.deny();
        }
    }
}
