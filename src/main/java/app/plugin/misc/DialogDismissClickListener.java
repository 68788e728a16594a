/*
 * Closes a dialog on a button click and reports plain success: onClick sends status 0 to the
 * stored callback for the stored request, then dismisses the dialog. The constructor stores its
 * three arguments unless the static $ic interceptor takes over, and the interceptor can also
 * replace onClick.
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

public class DialogDismissClickListener implements DialogInterface.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public DialogApiHandler handler;
    public SchemeCallback callback;
    public RouteRequest request;

    public DialogDismissClickListener(DialogApiHandler handler, SchemeCallback callback, RouteRequest request) {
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
            // Bit 1 of the flag means the interceptor ran the body, so the plain assignments are
            // skipped.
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
        if (interceptable == null || interceptable.invokeLI(1048576, this, dialog, which) == null) {
            // The status goes out before dismiss, and every button index gives the same status. A
            // non-null interceptor result skips both steps.
            ApiResponse.sendStatus(callback, request, 0);
            dialog.dismiss();
        }
    }
}
