/*
 * Answers every data request with an empty result. Each method first offers the request to the
 * Titan interceptor in $ic. When there is none, or it returns null, the callback receives null. So
 * this class calls each callback at most once per request, and not at all when the interceptor
 * returns a result or the callback itself is null.
 */
package app.host.impl;

import android.content.Context;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.host.api.DataLoader;
import app.home.launch.callback.ResultCallback;

import org.json.JSONObject;

public class NoopDataProvider implements DataLoader {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public NoopDataProvider() {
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

    @Override // app.host.api.DataLoader
    public void loadInfo(ResultCallback<JSONObject> callback) {
        Interceptable interceptable = $ic;
        // A non-null interceptor result means the interceptor took the request, so the callback is
        // left to it; only the fallback path reports null here.
        if (interceptable == null || interceptable.invokeL(1048577, this, callback) == null) {
            if (callback != null) {
                callback.onResult(null);
            }
        }
    }

    @Override // app.host.api.DataLoader
    public void fetchValue(String key, ResultCallback<String> callback) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048578, this, key, callback) == null) {
            if (callback != null) {
                // The String callback receives null, not an empty string, so callers have to tell
                // a missing value apart from an empty one themselves.
                callback.onResult(null);
            }
        }
    }

    @Override // app.host.api.DataLoader
    public void fetchToken(Context context, ResultCallback<String> callback) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048579, this, context, callback) == null) {
            if (callback != null) {
                callback.onResult(null);
            }
        }
    }

    @Override // app.host.api.DataLoader
    public void fetchCount(ResultCallback<Integer> callback) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048580, this, callback) == null) {
            if (callback != null) {
                // The Integer callback gets null, not 0, so unboxing it without a check throws
                // NullPointerException.
                callback.onResult(null);
            }
        }
    }

    @Override // app.host.api.DataLoader
    public void checkPermission(Context context, ResultCallback<Boolean> callback) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048576, this, context, callback) == null) {
            if (callback != null) {
                // The permission answer is null rather than false; a Boolean unboxed without a
                // check throws NullPointerException.
                callback.onResult(null);
            }
        }
    }
}
