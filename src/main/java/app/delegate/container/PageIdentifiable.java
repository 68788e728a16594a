package app.delegate.container;

import app.web.adapter.SwanWebView;

/**
 * A container of a mini-app page, which shows the page in its web view.
 */
public interface PageIdentifiable {
    SwanWebView getWebView();
}
