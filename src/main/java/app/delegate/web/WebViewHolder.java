package app.delegate.web;

import app.web.adapter.SwanWebView;

/**
 * A page that shows its content in a web view of its own.
 */
public interface WebViewHolder {

    SwanWebView getWebView();
}
