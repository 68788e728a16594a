package app.host.api;

import android.content.Context;

import com.baidu.swan.apps.core.container.NgWebView;
import com.baidu.swan.apps.core.container.view.SwanAppSelectPopView;

import org.json.JSONObject;

/**
 * Interface for handling WebView operations and related UI tasks.
 *
 * <p>This interface provides methods for loading URLs, adjusting layout parameters,
 * and handling UI components related to WebView functionality within a given context.
 */
public interface WebViewHandler {

    /**
     * Loads a URL into the provided WebView.
     *
     * @param webView The WebView to load the URL into.
     * @param url The URL to load.
     */
    void loadUrl(NgWebView webView, String url);

    /**
     * Adjusts the layout of the provided WebView with the specified margins.
     *
     * @param webView The WebView to adjust.
     * @param left The left margin.
     * @param bottom The bottom margin.
     * @param right The right margin.
     * @param top The top margin.
     * @param swanAppRootDir The root directory of the app.
     * @param isUrlRight Whether the URL should be aligned to the right.
     */
    void layoutWebView(NgWebView webView,int left, int bottom, int right, int top, String swanAppRootDir, boolean isUrlRight);

    /**
     * Attaches the specified WebView to the handler.
     *
     * @param webView The WebView to attach.
     */
    void attachWebView(NgWebView webView);

    /**
     * Opens a page with the given URL.
     *
     * @param scheme The URL or scheme to open.
     * @param context The context in which the page is opened.
     */
    void openPage(String scheme, Context context);

    /**
     * Shows a popup with given parameters and context.
     *
     * @param listener Listener for the pop-up view.
     * @param option Option to be displayed in the popup.
     * @param context The context in which the popup should be shown.
     * @param actionsJson The JSON with message
     */
    void showSelectPopup(SwanAppSelectPopView.SelectListener listener, String option, Context context, JSONObject actionsJson);

    /**
     * Closes a page with the given URL.
     *
     * @param scheme The URL or scheme of the page.
     * @param context The context of the page.
     */
    void closePage(String scheme, Context context);
}
