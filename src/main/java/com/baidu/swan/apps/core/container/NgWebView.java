package com.baidu.swan.apps.core.container;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.browser.sailor.BdSailorWebView;

import app.game.factory.SwanServiceLocator;
import app.swan.apps.core.framework.engine.AppFrame;
import app.web.adapter.SwanWebView;

/**
 * The web view a mini-app page is drawn in, on the web kernel's view.
 */
public class NgWebView extends BdSailorWebView implements AppFrame, SwanWebView {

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

    @Override
    public int getWebViewScrollY() {
        return getScrollY();
    }

    @Override
    public int getWebViewScrollX() {
        return getScrollX();
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * @return the view to add to a page's layout: the web view itself
     */
    public View getContainerView() {
        return this;
    }

    /**
     * @return the view a menu of the page is shown over: the web view itself
     */
    public View v() {
        return getContainerView();
    }

    /**
     * Lets the host's web view handler hear long presses on the page's images: it shows their
     * menu.
     */
    public void I() {
        setOnLongClickListener(view -> {
            HitTestResult result = getHitTestResult();
            if (result == null || TextUtils.isEmpty(result.getExtra())) {
                return false;
            }
            int type = result.getType();
            if (type != HitTestResult.IMAGE_TYPE && type != HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                return false;
            }
            SwanServiceLocator.getWebViewHandler().loadUrl(this, result.getExtra());
            return true;
        });
    }

    /**
     * Lays the web view out at (x, y) in that size, and loads the url when asked to and not shown
     * already.
     */
    public void layoutAndLoad(int width, int height, int x, int y, String url, boolean load) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        } else {
            params.width = width;
            params.height = height;
        }
        setLayoutParams(params);
        setX(x);
        setY(y);
        if (load && !TextUtils.isEmpty(url) && !url.equals(getUrl())) {
            loadUrl(url);
        }
    }
}
