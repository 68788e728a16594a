/*
 * Web2NativeLoginCallback whose handlers do nothing beyond asking the static interceptor, so only
 * an installed interceptor gives these events any effect. The SapiResult overloads for expired,
 * failure and success cast their argument to Web2NativeLoginResult and forward it to the typed
 * overload. Each method uses its own interceptor id, so the generic and the typed form of an event
 * can be taken over separately; onStart and onFinish pass only the instance through invokeV.
 */
package com.baidu.sapi2;

import com.baidu.sapi2.callback.Web2NativeLoginCallback;
import com.baidu.sapi2.result.SapiResult;
import com.baidu.sapi2.result.Web2NativeLoginResult;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SapiJsInterpreters$SapiActionBdussChanged$1 extends Web2NativeLoginCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SapiJsInterpreters.SapiActionBdussChanged changed;

    public SapiJsInterpreters$SapiActionBdussChanged$1(SapiJsInterpreters.SapiActionBdussChanged sapiActionBdussChanged) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{sapiActionBdussChanged};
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
        this.changed = sapiActionBdussChanged;
    }

    @Override
    public void onBdussEmpty(Web2NativeLoginResult web2NativeLoginResult) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, web2NativeLoginResult) == null) {
        }
    }

    /**
     * Typed target of the SapiResult overload below; it is only an interceptor hook, with id
     * 1048578 against 1048577 for the generic form.
     */
    public void onBdussExpired(Web2NativeLoginResult web2NativeLoginResult) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048578, this, web2NativeLoginResult) == null) {
        }
    }

    /**
     * Typed target of the generic onFailure, checked by the interceptor under its own id after the
     * generic form has passed through.
     */
    public void onFailure(Web2NativeLoginResult web2NativeLoginResult) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048580, this, web2NativeLoginResult) == null) {
        }
    }

    @Override
    public void onFinish() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048581, this) == null) {
        }
    }

    @Override
    public void onBdussExpired(SapiResult sapiResult) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, sapiResult) == null) {
            // The cast needs a Web2NativeLoginResult; any other SapiResult throws
            // ClassCastException after this overload's interceptor check but before the typed
            // one's.
            onBdussExpired((Web2NativeLoginResult) sapiResult);
        }
    }

    @Override
    public void onFailure(SapiResult sapiResult) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048579, this, sapiResult) == null) {
            // Same cast rule: a result of any other type fails here rather than reaching the typed
            // failure handler.
            onFailure((Web2NativeLoginResult) sapiResult);
        }
    }

    @Override
    public void onStart() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048582, this) == null) {
        }
    }

    public void onSuccess(Web2NativeLoginResult web2NativeLoginResult) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048584, this, web2NativeLoginResult) == null) {
        }
    }

    @Override
    public void onSuccess(SapiResult sapiResult) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048583, this, sapiResult) == null) {
            // Forwards to the typed success overload, which, like the other typed handlers, has no
            // effect unless the interceptor handles it.
            onSuccess((Web2NativeLoginResult) sapiResult);
        }
    }
}
