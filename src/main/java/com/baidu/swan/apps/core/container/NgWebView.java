package com.baidu.swan.apps.core.container;

import android.content.Context;
import android.view.View;

import com.baidu.browser.sailor.BdSailorWebView;

import app.swan.apps.core.framework.engine.AppFrame;

/**
 * The web view a mini-app page is drawn in, on the web kernel's view.
 */
public class NgWebView extends BdSailorWebView implements AppFrame, app.delegate.container.SwanWebView {

    public NgWebView(Context context) {
        super(context);
    }

    /**
     * Puts a local resource of the app into the kernel's memory cache for this page's loads.
     *
     * @param cacheName the cache the resource belongs to (such as the app's scripts, "appjs")
     * @param cacheType the kernel's kind of that cache
     */
    public void addToWebCache(String url, boolean keepResource, String cacheName, int cacheType) {
        addToWebCache(url, keepResource);
    }

    /**
     * @return the view to add to a page's layout: the web view itself
     */
    public View getContainerView() {
        return this;
    }
}
