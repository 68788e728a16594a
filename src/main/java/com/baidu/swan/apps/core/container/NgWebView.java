package com.baidu.swan.apps.core.container;

/**
 * A ng web view of the mini-app host.
 */
public class NgWebView {
}
