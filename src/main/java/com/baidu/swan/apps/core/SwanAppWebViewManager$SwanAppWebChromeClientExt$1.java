/*
 * Handles the value returned by a script evaluation in the web view. The value is read as lenient
 * JSON; a non-empty JSON string is unwrapped and handed, with the manager's web view, to
 * JsValueDispatcher. Empty input, JSON null, non-string values and read errors produce no
 * dispatch.
 */
package com.baidu.swan.apps.core;

import android.text.TextUtils;
import android.util.JsonReader;
import android.util.JsonToken;
import android.webkit.ValueCallback;

import com.baidu.swan.apps.console.ConsoleLog;
import com.baidu.swan.apps.webview.JsValueDispatcher;
import com.baidu.swan.utils.IoUtils;

import java.io.IOException;
import java.io.StringReader;

public class SwanAppWebViewManager$SwanAppWebChromeClientExt$1 implements ValueCallback<String> {
    public final SwanAppWebViewManager.SwanAppWebChromeClientExt ext;

    public SwanAppWebViewManager$SwanAppWebChromeClientExt$1(SwanAppWebViewManager.SwanAppWebChromeClientExt swanAppWebChromeClientExt) {
        this.ext = swanAppWebChromeClientExt;
    }

    @Override // android.webkit.ValueCallback
    public void onReceiveValue(String str) {
        String value = str;
        // A null or empty value returns before any logging or parsing.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        ConsoleLog.d("SwanAppWebViewManager", "onReceiveValue: " + value);
        JsonReader jsonReader = new JsonReader(new StringReader(value));
        // Leniency lets the reader accept input strict mode refuses, such as a top-level value
        // that is neither an object nor an array.
        jsonReader.setLenient(true);
        try {
            // The evaluation result arrives JSON-encoded, so a returned "\"abc\"" is unwrapped to
            // abc before dispatch. Numbers, booleans, objects and arrays are ignored.
            if (jsonReader.peek() != JsonToken.NULL && jsonReader.peek() == JsonToken.STRING) {
                String nextString = jsonReader.nextString();
                if (!TextUtils.isEmpty(nextString)) {
                    // An unwrapped empty string is not dispatched.
                    JsValueDispatcher.get().dispatch(this.ext.manager.webView, nextString);
                }
            }
        } catch (IOException e) {
            if (SwanAppWebViewManager.isDebug()) {
                e.printStackTrace();
            }
        } finally {
            // The reader is closed on every path, including after an IOException.
            IoUtils.closeSafely(jsonReader);
        }
    }
}
