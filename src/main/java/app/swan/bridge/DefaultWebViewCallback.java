/*
 * Default WebViewCallback whose every method only forwards to the static interceptor $ic. With no
 * interceptor installed, the void hooks do nothing and the two boolean queries answer false. In
 * that case no request is intercepted and every JSON request is reported as unhandled. Void hooks
 * ignore whatever the interceptor returns, while the boolean ones use its result only when it is
 * non-null. WebViewCallback.DEFAULT holds one instance.
 */
package app.swan.bridge;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.embed.page.manager.ErrorCallback;
import app.page.fragment.PageContext;

import com.baidu.browser.sailor.BdSailorWebView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.core.page.InterceptRequest;

import org.json.JSONObject;

public class DefaultWebViewCallback implements WebViewCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public DefaultWebViewCallback() {
        // Lets an installed Titan patch take over construction.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
            }
        }
    }

    @Override
    public void init(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeL(1048584, this, context);
        }
    }

    @Override
    public void attachWebView(BdSailorWebView webView) {
        // Attach and detach keep no reference to the web view, so for this class they need not be
        // called in pairs.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeL(1048579, this, webView);
        }
    }

    @Override
    public void detachWebView(BdSailorWebView webView) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeL(1048583, this, webView);
        }
    }

    @Override
    public boolean shouldIntercept(InterceptRequest request) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A null intercept result falls back to false, the same answer as having no
            // interceptor at all.
            InterceptResult result = interceptable.invokeL(1048581, this, request);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return false;
    }

    @Override
    public boolean handleJsonRequest(JSONObject request) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048582, this, request);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return false;
    }

    @Override
    public void onError(int type, @Nullable String message, @NonNull ErrorCallback callback) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The int type goes to invokeILL beside the two object arguments. The callback is
            // passed along but never invoked here, so without an interceptor the caller's
            // ErrorCallback gets no reply.
            interceptable.invokeILL(1048577, this, type, message, callback);
        }
    }

    @Override
    public void onEvent(PageContext context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeL(1048580, this, context);
        }
    }

    @Override
    public void onReset() {
        // Nothing is reset without an interceptor, since this class holds no state of its own.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeV(1048576, this);
        }
    }

    @Override
    public void showDialog(@NonNull Dialog dialog, DialogInterface.OnClickListener listener) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The dialog is not shown here; only an interceptor can act on it and its listener.
            interceptable.invokeLL(1048578, this, dialog, listener);
        }
    }
}
