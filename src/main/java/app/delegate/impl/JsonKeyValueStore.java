/*
 * Implements StorageBridge by delegating every method to the static Titan Interceptable $ic,
 * passing a distinct integer id plus the method's arguments. putStorage, deleteStorage,
 * updateStorage and getStorage hand the SchemeCallback and params string over together. This class
 * never calls the callback itself, so with $ic null nothing reaches it. Only getStorageData
 * returns a value: a JSONObject, or null when no interceptor answers.
 */
package app.delegate.impl;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.route.SchemeCallback;
import app.bridge.contract.StorageBridge;

import org.json.JSONObject;

public class JsonKeyValueStore implements StorageBridge {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public JsonKeyValueStore() {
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

    @Override // app.bridge.contract.StorageBridge
    public void putStorage(SchemeCallback callback, String params) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048577, this, callback, params) == null) {
            return;
        }
    }

    @Override // app.bridge.contract.StorageBridge
    public void deleteStorage(SchemeCallback callback, String params) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048583, this, callback, params) == null) {
            return;
        }
    }

    @Override // app.bridge.contract.StorageBridge
    public void updateStorage(SchemeCallback callback, String params) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048582, this, callback, params) == null) {
            return;
        }
    }

    @Override // app.bridge.contract.StorageBridge
    public void clearStorage(String params) {
        Interceptable interceptable = $ic;
        // clearStorage and removeStorage take only params, with no SchemeCallback, and go through
        // invokeL instead of invokeLL.
        if (interceptable == null || interceptable.invokeL(1048581, this, params) == null) {
            return;
        }
    }

    @Override // app.bridge.contract.StorageBridge
    public void reportError(String type, int code, String message, boolean fatal) {
        Interceptable interceptable = $ic;
        // Unlike the other methods, this goes through invokeCommon. code and fatal are boxed with
        // Integer.valueOf and Boolean.valueOf into a four-element array ordered type, code,
        // message, fatal, so the interceptor receives them as objects.
        if (interceptable == null || interceptable.invokeCommon(1048579, this, new Object[]{type, Integer.valueOf(code), message, Boolean.valueOf(fatal)}) == null) {
            return;
        }
    }

    @Override // app.bridge.contract.StorageBridge
    public void getStorage(SchemeCallback callback, String params) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048580, this, callback, params) == null) {
            return;
        }
    }

    @Override // app.bridge.contract.StorageBridge
    public void removeStorage(String params) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048578, this, params) == null) {
            return;
        }
    }

    @Override // app.bridge.contract.StorageBridge
    public JSONObject getStorageData() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048576, this);
            if (invokeV != null) {
                // A null objValue is returned as null; a value that is not a JSONObject makes this
                // cast throw ClassCastException.
                return (JSONObject) invokeV.objValue;
            }
        }
        return null;
    }
}
