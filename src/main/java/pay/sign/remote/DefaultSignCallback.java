/*
 * Adapts a network ResultCallback to a SignCallback. A success response is logged, parsed with
 * SignInfoParser and passed on, and an error message is logged and forwarded. No constructor here
 * sets the callback field, so whoever creates this must assign it; while it is null, results are
 * only logged.
 */
package pay.sign.remote;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import app.http2.ResultCallback;
import app.pay.session.CashierLog;
import org.json.JSONObject;
import pay.model.SignInfoParser;
import pay.sign.callback.SignCallback;

public class DefaultSignCallback extends ResultCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public SignCallback callback;

    /**
     * A null response throws NullPointerException at the log line, before the callback is reached.
     */
    public void notifySuccess(JSONObject jSONObject) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048578, this, jSONObject) == null) {
            CashierLog.info("querySignInfo onSuccess result=" + jSONObject.toString());
            SignCallback signCallback = this.callback;
            if (signCallback != null) {
                signCallback.onSuccess(SignInfoParser.parse(jSONObject));
            }
        }
    }

    @Override // app.http2.ResultCallback
    public void onError(Throwable th, String str) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048577, this, th, str) == null) {
            CashierLog.info("querySignInfo onError result=" + str);
            SignCallback signCallback = this.callback;
            if (signCallback != null) {
                signCallback.onFailure(str);
            }
        }
    }

    @Override // app.http2.ResultCallback
    public void onSuccess(Object obj) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
            notifySuccess((JSONObject) obj);
        }
    }
}
