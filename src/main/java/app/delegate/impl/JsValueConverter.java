/*
 * Implements ScriptBridge with four methods that each delegate to the static Titan Interceptable
 * $ic under their own id. Each returns the interceptor's objValue unchanged, as Object, without
 * casting. With no interceptor or a null InterceptResult, each returns null. A null result alone
 * therefore does not tell a caller whether an interceptor ran.
 */
package app.delegate.impl;

import com.baidu.searchbox.v8engine.JsArrayBuffer;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.bridge.contract.ScriptBridge;

public class JsValueConverter implements ScriptBridge {
    /**
     * Static, so one interceptor serves every instance; it is read anew on each call.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public JsValueConverter() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    @Override // app.bridge.contract.ScriptBridge
    public Object convert(Object val) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048578, this, val);
            if (invokeL != null) {
                return invokeL.objValue;
            }
        }
        return null;
    }

    @Override // app.bridge.contract.ScriptBridge
    public Object callNamed(String cb, String json, int flags) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // flags goes in as an int after the two strings, the reverse of callWithString and
            // callWithBuffer below, which pass their int first.
            InterceptResult invokeLLI = interceptable.invokeLLI(1048579, this, cb, json, flags);
            if (invokeLLI != null) {
                return invokeLLI.objValue;
            }
        }
        return null;
    }

    @Override // app.bridge.contract.ScriptBridge
    public Object callWithString(int what, Object target, String json) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeILL = interceptable.invokeILL(1048577, this, what, target, json);
            if (invokeILL != null) {
                return invokeILL.objValue;
            }
        }
        return null;
    }

    @Override // app.bridge.contract.ScriptBridge
    public Object callWithBuffer(int what, Object target, JsArrayBuffer buffer) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Same shape as callWithString, except that the third argument is a JsArrayBuffer and
            // the id is 1048576 instead of 1048577; the buffer is passed on as given.
            InterceptResult invokeILL = interceptable.invokeILL(1048576, this, what, target, buffer);
            if (invokeILL != null) {
                return invokeILL.objValue;
            }
        }
        return null;
    }
}
