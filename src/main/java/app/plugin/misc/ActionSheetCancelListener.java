/*
 * Turns cancelling a dialog into a failed action-sheet result: onCancel sends code 201 with the
 * message "showActionSheet:fail cancel" to the stored callback for the stored request. The
 * constructor only stores its three arguments, and the static $ic interceptor, when set, can take
 * over either step.
 */
package app.plugin.misc;

import android.content.DialogInterface;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.route.RouteRequest;
import app.route.api.ApiResponse;
import app.route.SchemeCallback;

public class ActionSheetCancelListener implements DialogInterface.OnCancelListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public DialogApiHandler handler;
    public SchemeCallback callback;
    public RouteRequest request;

    public ActionSheetCancelListener(DialogApiHandler handler, SchemeCallback callback, RouteRequest request) {
        // Titan hotfix hook: a patch may take over the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[3];
            context.initArgs = args;
            args[0] = handler;
            args[1] = callback;
            args[2] = request;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 1 of the flag means the interceptor ran the body itself, so the plain
            // assignments below are skipped.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.handler = handler;
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        Interceptable interceptable = $ic;
        // A non-null interceptor result counts as handled and suppresses the default error, while
        // a null result falls through to it.
        if (interceptable == null || interceptable.invokeL(1048576, this, dialog) == null) {
            ApiResponse.sendResult(callback, request, ApiResponse.buildErrorWithMessage(201, "showActionSheet:fail cancel"));
        }
    }
}
