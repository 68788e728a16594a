/*
 * Binding adapter for the "render" attribute that loads a non-empty HTML string into a WebView
 * without a base URL, ignoring null or empty values.
 */
package ui.webview;

import android.text.TextUtils;
import android.webkit.WebView;

import androidx.databinding.BindingAdapter;

/**
 * WebViewBinding
 */
public class WebViewBinding {
    @BindingAdapter(value = {"render"}, requireAll = false)
    public static void loadHtml(WebView view, String html) {
        if (!TextUtils.isEmpty(html)) {
            view.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        }
    }
}
