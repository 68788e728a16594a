/*
 * Stand-in for the maker's web kernel: the factory of its provider, one per process.
 */
package com.baidu.webkit.sdk;

public final class WebViewFactory {
    private static final WebViewFactoryProvider PROVIDER = new WebViewFactoryProvider();

    private WebViewFactory() {
    }

    public static WebViewFactoryProvider getProvider() {
        return PROVIDER;
    }
}
