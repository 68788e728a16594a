/*
 * Reports a dialog button click as a confirmation: onClick wraps {"type": "confirm"} with status 0
 * and sends it to the stored callback for the stored request. This is the counterpart of the
 * "cancel" payload sent by the cancel listeners. If the JSON cannot be built, a 201 error is sent
 * instead. The constructor stores its three arguments unless the static $ic interceptor takes
 * over.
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

import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmClickListener implements DialogInterface.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public DialogApiHandler handler;
    public SchemeCallback callback;
    public RouteRequest request;

    public ConfirmClickListener(DialogApiHandler handler, SchemeCallback callback, RouteRequest request) {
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
            // Bit 1 of the flag means the interceptor ran the constructor body, so the plain
            // assignments are skipped.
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
        // With no interceptor, or a null result from it, the confirm payload is sent whichever
        // button index arrives.
        if (interceptable == null || interceptable.invokeLI(1048576, this, dialog, which) == null) {
            JSONObject result = new JSONObject();
            try {
                result.put("type", "confirm");
            } catch (JSONException e) {
                ApiResponse.sendResult(callback, request, ApiResponse.buildError(201));
                // The early return makes the 201 error the only response when the put fails.
                return;
            }
            ApiResponse.sendResult(callback, request, ApiResponse.wrapResult(result, 0));
        }
    }
}
