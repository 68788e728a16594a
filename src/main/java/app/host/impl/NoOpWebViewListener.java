/*
 * Provides a web-view handler whose six operations all do nothing unless the static interceptor
 * $ic handles them. Each method forwards its arguments to the interceptor variant that matches
 * their count and kinds. When the hook is missing or returns null, the call simply ends. No state
 * is kept, so any two instances behave the same.
 */
package app.host.impl;

import android.content.Context;

import com.baidu.swan.apps.core.container.NgWebView;
import com.baidu.swan.apps.core.container.view.SwanAppSelectPopView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import org.json.JSONObject;

import app.host.api.WebViewHandler;

public class NoOpWebViewListener implements WebViewHandler {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public NoOpWebViewListener() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }

    @Override // app.host.api.WebViewHandler
    public void attachWebView(NgWebView ngWebView) {
        Interceptable interceptable = $ic;
        // On the default path, attachWebView leaves the view untouched.
        if (interceptable == null || interceptable.invokeL(1048576, this, ngWebView) == null) {
        }
    }

    @Override // app.host.api.WebViewHandler
    public void layoutWebView(NgWebView ngWebView, int left, int top, int width, int height, String data, boolean option) {
        Interceptable interceptable = $ic;
        // The four int coordinates and the flag are boxed into the array in signature order, since
        // invokeCommon takes Objects. The view and data string travel alongside them.
        if (interceptable == null || interceptable.invokeCommon(1048577, this, new Object[]{ngWebView, Integer.valueOf(left), Integer.valueOf(top), Integer.valueOf(width), Integer.valueOf(height), data, Boolean.valueOf(option)}) == null) {
        }
    }

    @Override // app.host.api.WebViewHandler
    public void loadUrl(NgWebView ngWebView, String url) {
        Interceptable interceptable = $ic;
        // loadUrl loads nothing by default; the URL reaches only the interceptor.
        if (interceptable == null || interceptable.invokeLL(1048578, this, ngWebView, url) == null) {
        }
    }

    @Override // app.host.api.WebViewHandler
    public void showSelectPopup(SwanAppSelectPopView.SelectListener selectItem, String text, Context context, JSONObject data) {
        Interceptable interceptable = $ic;
        // The four reference arguments go through invokeLLLL. The select listener is never called
        // on the default path, so a caller waiting on it gets no callback.
        if (interceptable == null || interceptable.invokeLLLL(1048579, this, selectItem, text, context, data) == null) {
        }
    }

    @Override // app.host.api.WebViewHandler
    public void openPage(String url, Context context) {
        Interceptable interceptable = $ic;
        // openPage takes the same (url, context) shape as closePage below, and both ignore their
        // arguments by default.
        if (interceptable == null || interceptable.invokeLL(1048580, this, url, context) == null) {
        }
    }

    @Override // app.host.api.WebViewHandler
    public void closePage(String url, Context context) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048581, this, url, context) == null) {
        }
    }
}
