package app.web.adapter;

/**
 * The web view of a mini-app page, as the host places things over it.
 */
public interface SwanWebView {
    /**
     * @return how far the page is scrolled down, in pixels
     */
    int getWebViewScrollY();

    /**
     * @return how far the page is scrolled sideways, in pixels
     */
    int getWebViewScrollX();
}
