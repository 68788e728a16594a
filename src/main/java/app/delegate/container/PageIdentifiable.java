package app.delegate.container;

/**
 * A container of a mini-app page, which shows the page in its web view.
 */
public interface PageIdentifiable {
    SwanWebView getWebView();
}
