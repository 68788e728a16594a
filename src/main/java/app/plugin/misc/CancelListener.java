/*
 * Answers a dialog cancel with a successful result rather than an error: onCancel wraps {"type":
 * "cancel"} with status 0 and sends it to the stored callback for the stored request. It falls
 * back to a 201 error only if the JSON cannot be built. The constructor stores its three arguments
 * unless the static $ic interceptor takes over, and the same interceptor can also replace
 * onCancel.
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

public class CancelListener implements DialogInterface.OnCancelListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public DialogApiHandler handler;
    public SchemeCallback callback;
    public RouteRequest request;

    public CancelListener(DialogApiHandler handler, SchemeCallback callback, RouteRequest request) {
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
            // Bit 1 of the flag means the interceptor ran the body, so the assignments below are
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
    public void onCancel(DialogInterface dialog) {
        Interceptable interceptable = $ic;
        // A non-null interceptor result means the cancel was already handled, and nothing is sent
        // from here.
        if (interceptable == null || interceptable.invokeL(1048576, this, dialog) == null) {
            JSONObject result = new JSONObject();
            try {
                result.put("type", "cancel");
            } catch (JSONException e) {
                ApiResponse.sendResult(callback, request, ApiResponse.buildError(201));
                // Returning here keeps the error from being followed by a success response for the
                // same request.
                return;
            }
            ApiResponse.sendResult(callback, request, ApiResponse.wrapResult(result, 0));
        }
    }
}
