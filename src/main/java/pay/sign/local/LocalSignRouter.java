/*
 * Routes sign requests to a lazily created RemoteSignClient, using the local API choices from
 * SignMode. Signing and unsigning both go through querySign: requestSign passes true both as the
 * flag and to SignMode.signApiFor, and requestUnsign passes false to both. Sign info goes to
 * querySignInfo with SignMode.localSignInfoApi. Each method first offers the call to the Titan
 * interceptor and skips its own body when that returns a non-null result.
 */
package pay.sign.local;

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

public class LocalSignRouter implements RemoteSignApi {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Created on first use by getClient and then shared by the requests that go through getClient.
     */
    public RemoteSignClient client;

    public LocalSignRouter() {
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
     * Builds the client once; when the interceptor answers, its object is returned and the field
     * is left untouched.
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
            // The true flag and signApiFor(true) together select the sign variant; requestUnsign
            // sends false for both.
            getClient().querySign(true, SignMode.signApiFor(true), str, bundle, signCallback);
        }
    }

    @Override // pay.sign.remote.RemoteSignApi
    public void requestSignInfo(String str, Bundle bundle, SignInfoCallback signInfoCallback) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048577, this, str, bundle, signInfoCallback) == null) {
            // Uses the local sign-info API, where SignRouter uses the remote one; the client wraps
            // the callback so the response arrives parsed by SignStatusParser.
            getClient().querySignInfo(SignMode.localSignInfoApi(), str, bundle, signInfoCallback);
        }
    }

    @Override // pay.sign.remote.RemoteSignApi
    public void requestSignResult(String str, Bundle bundle, SignResultCallback signResultCallback) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048578, this, str, bundle, signResultCallback) == null) {
        }
    }

    @Override // pay.sign.remote.RemoteSignApi
    public void requestUnsign(String str, Bundle bundle, SignCallback signCallback) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048579, this, str, bundle, signCallback) == null) {
            getClient().querySign(false, SignMode.signApiFor(false), str, bundle, signCallback);
        }
    }
}
