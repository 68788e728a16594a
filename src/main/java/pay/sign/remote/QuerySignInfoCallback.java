/*
 * Bridges a network ResultCallback to a SignInfoCallback for the status queries that
 * RemoteSignClient.querySignInfo builds. A successful response is logged, parsed by
 * SignStatusParser and handed to onSuccess, and an error message is logged and forwarded unchanged
 * to onFailure. With a null SignInfoCallback, outcomes are only logged.
 */
package pay.sign.remote;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.http2.ResultCallback;
import app.pay.session.CashierLog;
import org.json.JSONObject;
import pay.model.SignStatusParser;
import pay.sign.callback.SignInfoCallback;

public class QuerySignInfoCallback extends ResultCallback {
    public static Interceptable $ic;
    public SignInfoCallback callback;
    public RemoteSignClient remoteSignClient;
    public transient FieldHolder $fh;

    /**
     * Stores the client and the callback; when the interceptor flag has bit 1 set, the interceptor
     * runs the body and both fields stay unset here.
     */
    public QuerySignInfoCallback(RemoteSignClient remoteSignClient, SignInfoCallback signInfoCallback) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = new Object[2];
            newInitContext.initArgs = objArr;
            objArr[0] = remoteSignClient;
            objArr[1] = signInfoCallback;
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.remoteSignClient = remoteSignClient;
        this.callback = signInfoCallback;
    }

    /**
     * Reached from onSuccess after the cast; a null response throws NullPointerException at the
     * log line.
     */
    public void notifySuccess(JSONObject jSONObject) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048578, this, jSONObject) == null) {
            CashierLog.info("querySignInfo onSuccess result=" + jSONObject.toString());
            SignInfoCallback signInfoCallback = this.callback;
            if (signInfoCallback != null) {
                signInfoCallback.onSuccess(SignStatusParser.parse(jSONObject));
            }
        }
    }

    @Override // app.http2.ResultCallback
    public void onError(Throwable th, String str) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048577, this, th, str) == null) {
            CashierLog.info("querySignInfo onError result=" + str);
            SignInfoCallback signInfoCallback = this.callback;
            if (signInfoCallback != null) {
                signInfoCallback.onFailure(str);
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
