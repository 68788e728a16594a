/*
 * Hooks a host supplies around a BdSailorWebView page: init, attach and detach, request
 * interception and JSON handling as boolean queries, and error, event, reset and dialog callbacks.
 * DEFAULT is a DefaultWebViewCallback, which does nothing and answers false unless an interceptor
 * is installed.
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

import app.core.page.InterceptRequest;

import org.json.JSONObject;

public interface WebViewCallback {
    WebViewCallback DEFAULT = new DefaultWebViewCallback();

    void init(Context context);
    void attachWebView(BdSailorWebView webView);
    void detachWebView(BdSailorWebView webView);
    boolean shouldIntercept(InterceptRequest request);
    boolean handleJsonRequest(JSONObject request);
    void onError(int errorType, @Nullable String message, @NonNull ErrorCallback callback);
    void onEvent(PageContext context);
    void onReset();
    void showDialog(@NonNull Dialog dialog, DialogInterface.OnClickListener listener);
}
