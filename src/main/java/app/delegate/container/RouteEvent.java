package app.delegate.container;

import app.web.adapter.SwanWebView;

/**
 * The container a route of the mini-app is shown in, with its web view of type T.
 */
public interface RouteEvent<T extends SwanWebView> extends PageIdentifiable {
    @Override
    T getWebView();
}
