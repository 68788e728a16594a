/*
 * Handles a click on the button that denies a web permission by denying the page's
 * PermissionRequest at once. Unlike AllowClickListener, it makes no system permission request, so
 * the page gets its answer as soon as the button is pressed.
 */
package app.core.base;

import android.content.DialogInterface;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.webkit.sdk.PermissionRequest;

public class WebViewManager$PermissionDialogHandler$DenyClickListener implements DialogInterface.OnClickListener {
    // Titan hotfix interceptor; when present it may take over constructor and method bodies
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public WebViewManager.PermissionDialogHandler permissionDialogHandler;
    /**
     * The pending webkit permission request that this listener ends. It must be non-null when the
     * click arrives.
     */
    public PermissionRequest request;

    public WebViewManager$PermissionDialogHandler$DenyClickListener(WebViewManager.PermissionDialogHandler handler,
                                                                    PermissionRequest request) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[2];
            context.initArgs = args;
            args[0] = handler;
            args[1] = request;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When the interceptor builds the object, both fields stay null.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.permissionDialogHandler = handler;
        this.request = request;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Interceptable interceptable = $ic;
        // The button index is not checked, so attaching this listener to any button denies the
        // request.
        if (interceptable == null || interceptable.invokeLI(1048576, this, dialog, which) == null) {
            request.deny();
        }
    }
}
