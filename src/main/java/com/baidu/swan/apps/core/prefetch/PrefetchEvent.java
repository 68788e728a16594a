package com.baidu.swan.apps.core.prefetch;

/**
 * A prefetch of a mini-app that the host starts ahead of its launch: the app's installed folder and
 * the page to show, as the light frame's prefetch and the web cache read them.
 */
public class PrefetchEvent {
    /** the app's installed folder */
    public String f;
    /** the page url to prefetch */
    public String g;

    public PrefetchEvent(String appPath, String pageUrl) {
        this.f = appPath;
        this.g = pageUrl;
    }
}
