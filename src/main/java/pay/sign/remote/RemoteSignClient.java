/*
 * Sends sign requests through the shared SignRequester, wrapping each caller's callback in the
 * adapter that parses that kind of response. querySign forwards its boolean flag, while
 * querySignInfo and querySignResult always send false. Both string arguments pass through
 * unchanged; the routers supply a SignMode API choice first and the caller's string second. The
 * client keeps no request state, so the routers reuse one instance.
 */
package pay.sign.remote;

import android.os.Bundle;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.cashier.pay.http2.sign.SignRequester;
import pay.sign.callback.SignCallback;
import pay.sign.callback.SignInfoCallback;
import pay.sign.callback.SignResultCallback;

public class RemoteSignClient {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public RemoteSignClient() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }

    /**
     * Used by both routers for sign and unsign; each request gets a new QuerySignCallback that
     * keeps a reference to this client.
     */
    public void querySign(boolean z, String str, String str2, Bundle bundle, SignCallback signCallback) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(1048578, this, new Object[]{Boolean.valueOf(z), str, str2, bundle, signCallback}) == null) {
            SignRequester.getInstance().request(z, str, str2, bundle, new QuerySignCallback(this, signCallback));
        }
    }

    public void querySignInfo(String str, String str2, Bundle bundle, SignInfoCallback signInfoCallback) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLLL(1048576, this, str, str2, bundle, signInfoCallback) == null) {
            // The flag is false here whatever the caller wants; the response is parsed with
            // SignStatusParser.
            SignRequester.getInstance().request(false, str, str2, bundle, new QuerySignInfoCallback(this, signInfoCallback));
        }
    }

    public void querySignResult(String str, String str2, Bundle bundle, SignResultCallback signResultCallback) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLLL(1048577, this, str, str2, bundle, signResultCallback) == null) {
            // Same shape as querySignInfo, but the response is parsed with SignResultParser.
            SignRequester.getInstance().request(false, str, str2, bundle, new QuerySignResultCallback(this, signResultCallback));
        }
    }
}
