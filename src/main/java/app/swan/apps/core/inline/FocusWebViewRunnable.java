/*
 * Gives the page's webview focus and opens the input popup for the widget's input type, on the
 * main thread. InlineWidgetApi posts it when the tap point computed for autofocus falls outside
 * the screen. The page, input type and key listener are all read from the widget when it runs, so
 * it uses the values stored by the latest focus call.
 */
package app.swan.apps.core.inline;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.baidu.webkit.sdk.WebView;

import app.inlineinput.InlineInputController;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 聚焦当前 webview 并弹出键盘
 */
public class FocusWebViewRunnable implements Runnable {

    /**
     * 所属API
     */
    private final InlineWidgetApi widget;

    /**
     * 构造方法
     *
     * @param widget 所属API
     */
    public FocusWebViewRunnable(InlineWidgetApi widget) {
        this.widget = widget;
    }

    @Override
    public void run() {
        // The page, its webview manager and current webview must all be non-null. None of
        // them is checked.
        WebView webView = (WebView) widget.getInputController().getWebViewManager().getWebView();
        // Focus is requested only when the webview lacks it.
        if (!webView.hasFocus()) {
            webView.requestFocus();
        }
        InputMethodManager imm = (InputMethodManager) webView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        try {
            // The input method manager's focusIn(View) is found and called by reflection; if it is
            // missing or throws, the error is ignored and the popup is still requested.
            Method focusMethod = imm.getClass().getMethod("focusIn", new Class[]{View.class});
            focusMethod.invoke(imm, webView);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            //ignore
        }

        // The same listener that InlineWidgetApi passes to showPopupForType is used here, so key
        // presses reach InputEventListener.
        InlineInputController.getInstance().showPopupForType(
                this.widget.getInputType(),
                this.widget.getInputEventListener()
        );

    }
}
