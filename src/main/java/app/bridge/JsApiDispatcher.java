/*
 * Implements SwanAppOpener, which opens pages and apps with or without a result and creates or
 * removes shortcuts. Every method passes its three arguments through invokeLLL to the
 * Interceptable in $ic under its own constant. Nothing in this class calls the JsCallback, so when
 * $ic is null the callback is never invoked from here, and a caller waiting on it gets no answer.
 */
package app.bridge;

import android.app.Activity;
import android.content.Context;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import org.json.JSONObject;

import app.swan.host.ui.SwanAppOpener;
import app.pay.callback.JsCallback;

public class JsApiDispatcher implements SwanAppOpener {
    // Set by the Titan runtime; when present, calls are handed to it first.
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public JsApiDispatcher() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
    }

    @Override
    public void openPage(Activity activity, String url, JsCallback callback) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The page variants take an Activity and a url string, while the app and shortcut
            // variants take a Context and a JSONObject; both kinds fill the same three object
            // slots.
            interceptable.invokeLLL(1048576, this, activity, url, callback);
        }
    }

    @Override
    public void openApp(Context context, JSONObject obj, JsCallback callback) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeLLL(1048577, this, context, obj, callback);
        }
    }

    @Override
    public void openPageForResult(Activity activity, String url, JsCallback callback) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeLLL(1048578, this, activity, url, callback);
        }
    }

    @Override
    public void openAppForResult(Context context, JSONObject obj, JsCallback callback) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The return value of invokeLLL is discarded, so any outcome has to reach the caller
            // through the callback.
            interceptable.invokeLLL(1048579, this, context, obj, callback);
        }
    }

    @Override
    public void createShortcut(Context context, JSONObject obj, JsCallback callback) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeLLL(1048580, this, context, obj, callback);
        }
    }

    @Override
    public void removeShortcut(Context context, JSONObject obj, JsCallback callback) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeLLL(1048581, this, context, obj, callback);
        }
    }

}
