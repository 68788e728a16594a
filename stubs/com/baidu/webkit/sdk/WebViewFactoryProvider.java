/*
 * Stand-in for the maker's web kernel: what WebViewFactory hands out; here only the proxy-script
 * evaluators, a new one each create, one shared for get.
 */
package com.baidu.webkit.sdk;

public class WebViewFactoryProvider {
    private final PacProcessor shared = new PacProcessor();

    public PacProcessor createPacProcessor() {
        return new PacProcessor();
    }

    public PacProcessor getPacProcessor() {
        return shared;
    }
}
