/*
 * Delivers the date chosen in a date picker to the caller. onClick dismisses the dialog and, when
 * it is an AppDatePickerDialog, reads its selected value and sends {"value": selected} wrapped
 * with status 0 to the stored callback for the stored request. The constructor stores its three
 * arguments unless the static $ic interceptor takes over, and the interceptor can also replace
 * onClick.
 */
package app.plugin.misc;

import android.content.DialogInterface;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.AppConfig;
import app.dialog.AppDatePickerDialog;
import app.route.RouteRequest;
import app.route.api.ApiResponse;
import app.route.SchemeCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class DatePickerConfirmListener implements DialogInterface.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public DialogApiHandler handler;
    public SchemeCallback callback;
    public RouteRequest request;

    public DatePickerConfirmListener(DialogApiHandler handler, SchemeCallback callback, RouteRequest request) {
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
    public void onClick(final DialogInterface dialog, int which) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLI(1048576, this, dialog, which) == null) {
            // Dismissal happens first and for every dialog type, so a dialog that is not an
            // AppDatePickerDialog closes without any result being sent.
            dialog.dismiss();
            if (dialog instanceof AppDatePickerDialog) {
                String dataString = ((AppDatePickerDialog) dialog).getSelectedValue();
                JSONObject params = new JSONObject();
                try {
                    // The selected string is stored as given. A null value would leave the key
                    // out, since JSONObject.put removes the mapping on null.
                    params.put("value", dataString);
                    JSONObject result = ApiResponse.wrapResult(params, 0);
                    if (AppConfig.DEBUG) {
                        String message = "handleShowDatePicker params = " + result.toString();
                    }
                    ApiResponse.sendResult(callback, request, result);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

    }

}
