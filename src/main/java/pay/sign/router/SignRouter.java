/*
 * Routes sign requests to a lazily created RemoteSignClient, using the remote API choices from
 * SignMode. Sign and unsign both call querySign with a false flag and SignMode.signApi; sign info
 * uses remoteSignInfoApi and sign result uses signResultApi. Each method first offers the call to
 * the Titan interceptor and runs its own body only when no interceptor is set or it returns null.
 */
package pay.sign.router;

import android.os.Bundle;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.cashier.pay.http2.sign.SignMode;
import pay.sign.callback.SignCallback;
import pay.sign.callback.SignInfoCallback;
import pay.sign.callback.SignResultCallback;
import pay.sign.remote.RemoteSignApi;
import pay.sign.remote.RemoteSignClient;

public class SignRouter implements RemoteSignApi {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Built on first use by getClient and reused for later requests.
     */
    public RemoteSignClient client;

    public SignRouter() {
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
     * Returns the interceptor's client if it answers; otherwise creates the field once and returns
     * it.
     */
    private RemoteSignClient getClient() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(65537, this)) != null) {
            return (RemoteSignClient) invokeV.objValue;
        }
        if (this.client == null) {
            this.client = new RemoteSignClient();
        }
        return this.client;
    }

    @Override // pay.sign.remote.RemoteSignApi
    public void requestSign(String str, Bundle bundle, SignCallback signCallback) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048576, this, str, bundle, signCallback) == null) {
            // Passes false as the flag and SignMode.signApi, and forwards the caller's string and
            // Bundle as they are.
            getClient().querySign(false, SignMode.signApi(), str, bundle, signCallback);
        }
    }

    @Override // pay.sign.remote.RemoteSignApi
    public void requestSignInfo(String str, Bundle bundle, SignInfoCallback signInfoCallback) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048577, this, str, bundle, signInfoCallback) == null) {
            // Remote sign-info API; the response is parsed into a SignStatusParser before it
            // reaches the caller.
            getClient().querySignInfo(SignMode.remoteSignInfoApi(), str, bundle, signInfoCallback);
        }
    }

    @Override // pay.sign.remote.RemoteSignApi
    public void requestSignResult(String str, Bundle bundle, SignResultCallback signResultCallback) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048578, this, str, bundle, signResultCallback) == null) {
            // The QuerySignResultCallback that the client creates parses the response with
            // SignResultParser.
            getClient().querySignResult(SignMode.signResultApi(), str, bundle, signResultCallback);
        }
    }

    @Override // pay.sign.remote.RemoteSignApi
    public void requestUnsign(String str, Bundle bundle, SignCallback signCallback) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048579, this, str, bundle, signCallback) == null) {
            getClient().querySign(false, SignMode.signApi(), str, bundle, signCallback);
        }
    }
}
