/*
 * Handles a click on the button that allows a web permission. It stores the page's
 * PermissionRequest, the Android permission names to ask for and the activity. On click it hands
 * those permissions to PermissionRequester together with a GrantCallback built on this listener.
 * That callback later reads request from this object to grant or deny it, so the page learns the
 * outcome only after the system permission flow has finished.
 */
package app.core.base;

import android.app.Activity;
import android.content.DialogInterface;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.webkit.sdk.PermissionRequest;

import app.permission.PermissionRequester;

public class WebViewManager$PermissionDialogHandler$AllowClickListener implements DialogInterface.OnClickListener {
    // Titan hotfix interceptor; when present it may take over constructor and method bodies
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public WebViewManager.PermissionDialogHandler permissionDialogHandler;
    /**
     * These are the permission names PermissionRequester asks the system for. They are passed as
     * given, with no check for null or empty.
     */
    public String[] permissions;
    /**
     * GrantCallback reads this later; onClick itself never touches it. It must stay set until the
     * system request returns.
     */
    public PermissionRequest request;
    public Activity activity;

    public WebViewManager$PermissionDialogHandler$AllowClickListener(WebViewManager.PermissionDialogHandler handler,
                              String[] permissions, Activity activity, PermissionRequest request) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[4];
            context.initArgs = args;
            args[0] = handler;
            args[1] = permissions;
            args[2] = activity;
            args[3] = request;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.permissionDialogHandler = handler;
        this.permissions = permissions;
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Interceptable interceptable = $ic;
        // The dialog and which arguments are not inspected, so any click sent to this listener
        // starts the permission request.
        if (interceptable == null || interceptable.invokeLI(1048576, this, dialog, which) == null) {
            // 7202: request code of the web permission request
            PermissionRequester.requestPermissions(activity, permissions, 7202,
                    new WebViewManager$PermissionDialogHandler$AllowClickListener$GrantCallback(this));
        }
    }
}
