/*
 * A Runnable that adds one URL to a given NgWebView's web cache under the appjs name and cache
 * type. When it runs, it first asks isSlaveWebViewActive and returns without caching if that
 * reports true, because the check happens on whatever thread runs the task.
 */
package app.swan.webcache;

import com.baidu.swan.apps.core.container.NgWebView;

public class AppJsCacheTask implements Runnable {

    public final NgWebView webView;
    public final String pageUrl;
    public final boolean keepResource;

    public AppJsCacheTask(NgWebView webView, String pageUrl, boolean keepResource) {
        this.webView = webView;
        this.pageUrl = pageUrl;
        this.keepResource = keepResource;
    }

    @Override
    public void run() {
        if (SwanFileResPrefetchUtil.isSlaveWebViewActive()) {
            return;
        }
        webView.addToWebCache(pageUrl, keepResource, SwanFileResPrefetchUtil.APPJS_NAME,
                SwanFileResPrefetchUtil.APPJS_CACHE_TYPE);
    }
}
