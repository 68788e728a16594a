/*
 * Implements AppHost as a shell whose every method defers to the static $ic interceptor: the
 * getters return its object value or null, and the void methods onMessage, showDialog,
 * checkPermission and handleEvent only forward their arguments and ignore the result. The stub
 * itself shows no dialog and never calls the permission callback, so with no interceptor a caller
 * waiting on that callback gets no answer.
 */
package app.delegate.impl;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.bridge.contract.AppHost;
import app.host.api.AppInfo;
import android.webkit.ValueCallback;

import org.json.JSONObject;

public class DialogStub implements AppHost {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public String getAppId() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
            return (String) invokeV.objValue;
        }
        return null;
    }

    @Override
    public void onMessage(int code, String message) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048577, this, code, message) == null) {
            return;
        }
    }

    @Override
    public void showDialog(@NonNull Activity activity, @Nullable DialogInterface.OnClickListener onClickListener) {
        Interceptable interceptable = $ic;
        // Activity and listener go to the interceptor as they are; the stub neither displays
        // anything nor calls the listener.
        if (interceptable == null || interceptable.invokeLL(1048578, this, activity, onClickListener) == null) {
            return;
        }
    }

    @Override
    public void checkPermission(@NonNull ValueCallback<Boolean> callback) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048579, this, callback) == null) {
            return;
        }
    }

    @Override
    public void handleEvent(JSONObject event) {
        Interceptable interceptable = $ic;
        // The JSON event is passed along without being read or changed here.
        if (interceptable == null || interceptable.invokeL(1048580, this, event) == null) {
            return;
        }
    }

    @Override
    public AppInfo getSession() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048581, this)) != null) {
            // A value of any type other than AppInfo fails at this cast with a ClassCastException.
            return (AppInfo) invokeV.objValue;
        }
        return null;
    }

    public DialogStub() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            // The flag's lowest bit decides whether the interceptor also runs an init body on this
            // instance.
            int i = newInitContext.flag & 1;
            if (i != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
            }
        }
    }
}
