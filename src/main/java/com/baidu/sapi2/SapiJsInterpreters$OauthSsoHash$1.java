/*
 * SsoHashCallback that hands the ssoHash string of a successful result to the interpreters'
 * callback through confirm. The generic onSuccess narrows its argument to SsoHashResult and
 * forwards it to the typed overload. Each overload asks the static interceptor first under its own
 * id, so either level can be taken over on its own.
 */
package com.baidu.sapi2;

import com.baidu.sapi2.callback.SsoHashCallback;
import com.baidu.sapi2.result.SapiResult;
import com.baidu.sapi2.result.SsoHashResult;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SapiJsInterpreters$OauthSsoHash$1 extends SsoHashCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SapiJsInterpreters.OauthSsoHash hash;

    public SapiJsInterpreters$OauthSsoHash$1(SapiJsInterpreters.OauthSsoHash oauthSsoHash) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{oauthSsoHash};
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // A Titan patch may take over initialization.
            if ((flag & 1) != 0) {
                int extraFlag = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        // Needed by the typed onSuccess, which reaches the callbacks through this reference's
        // interpreters.
        this.hash = oauthSsoHash;
    }

    @Override
    public void onSuccess(SapiResult sapiResult) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, sapiResult) == null) {
            // The cast requires an SsoHashResult; any other SapiResult throws ClassCastException
            // here, before the typed overload or its interceptor check runs.
            onSuccess((SsoHashResult) sapiResult);
        }
    }

    public void onSuccess(SsoHashResult ssoHashResult) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, ssoHashResult) == null) {
            // The hash is passed on unchanged, and the callback must already be set, since it is
            // dereferenced without a check.
            SapiJsInterpreters.getCallbacks(this.hash.interpreters).callback.confirm(ssoHashResult.ssoHash);
        }
    }
}
