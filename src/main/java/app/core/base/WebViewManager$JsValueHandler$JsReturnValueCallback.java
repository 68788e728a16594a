/*
 * Takes the result string of a JavaScript evaluation and forwards a non-empty string value,
 * together with the owning web view, to SwanServiceLocator.dispatchValue. onReceiveValue casts the
 * raw value to String and passes it to parseResult. parseResult reads the text as one lenient JSON
 * token and keeps only a string token; null, numbers, objects and empty input are ignored. The
 * reader is closed on every path, and read errors are printed only in debug builds.
 */
package app.core.base;

import android.text.TextUtils;
import android.util.JsonReader;
import android.util.JsonToken;
import android.webkit.ValueCallback;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.game.factory.SwanServiceLocator;
import app.log.SwanLog;
import app.util.device.IoUtils;

import java.io.IOException;
import java.io.StringReader;

public class WebViewManager$JsValueHandler$JsReturnValueCallback implements ValueCallback {
    // Titan hotfix interceptor; when present it may take over constructor and method bodies
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public WebViewManager.JsValueHandler jsValueHandler;

    public WebViewManager$JsValueHandler$JsReturnValueCallback(WebViewManager.JsValueHandler handler) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = handler;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        jsValueHandler = handler;
    }

    @Override
    public void onReceiveValue(Object value) {
        Interceptable interceptable = $ic;
        // The cast expects a String. Any other type throws a ClassCastException before parsing
        // starts.
        if (interceptable == null || interceptable.invokeL(1048577, this, value) == null) {
            parseResult((String) value);
        }
    }

    public void parseResult(String strValue) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, strValue) == null) {
            // Null or empty input returns here, before anything is logged or a reader is built.
            if (TextUtils.isEmpty(strValue)) {
                return;
            }
            SwanLog.log("SwanAppWebViewManager", new Object[]{"onReceiveValue: " + strValue});
            JsonReader reader = new JsonReader(new StringReader(strValue));
            // Lenient mode lets the reader accept a bare top-level value. For example, the JSON
            // string literal "abc", with its quotes, decodes to abc and is dispatched.
            reader.setLenient(true);

            try {
                // An input of null reads as JsonToken.NULL, and nothing is dispatched. The second
                // peek returns the token that was already peeked, so no input is consumed between
                // the two checks.
                if (reader.peek() != JsonToken.NULL) {
                    if (reader.peek() == JsonToken.STRING) {
                        String value = reader.nextString();
                        // A JSON empty string, two quote marks, decodes to an empty value and is
                        // not dispatched.
                        if (!TextUtils.isEmpty(value)) {
                            SwanServiceLocator.getInstance().dispatchValue(
                                    jsValueHandler.webViewManager.webView, value);
                        }
                    }
                }
            } catch (IOException e) {
                if (WebViewManager.isDebug()) {
                    e.printStackTrace();
                }
            } finally {
                // The close runs whether parsing succeeded, skipped the value or threw an
                // IOException.
                IoUtils.closeQuietly(reader);
            }
        }
    }
}
