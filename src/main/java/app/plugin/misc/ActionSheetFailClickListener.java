/*
 * Sends the same failed action-sheet result as a cancel, but from a button click: onClick sends
 * code 201 with the message "showActionSheet:fail cancel" to the stored callback for the stored
 * request. The constructor only stores its three arguments, and the static $ic interceptor, when
 * set, may replace either step.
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

public class ActionSheetFailClickListener implements DialogInterface.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public DialogApiHandler handler;
    public SchemeCallback callback;
    public RouteRequest request;

    public ActionSheetFailClickListener(DialogApiHandler handler, SchemeCallback callback, RouteRequest request) {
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
            // When bit 1 of the interceptor's flag is set, the body ran through the interceptor
            // and the field assignments here are skipped.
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
    public void onClick(DialogInterface dialog, int which) {
        Interceptable interceptable = $ic;
        // The clicked button index goes to the interceptor but is otherwise ignored, so any button
        // sends the same error. A non-null interceptor result suppresses it.
        if (interceptable == null || interceptable.invokeLI(1048576, this, dialog, which) == null) {
            ApiResponse.sendResult(callback, request, ApiResponse.buildErrorWithMessage(201, "showActionSheet:fail cancel"));
        }
    }
}
