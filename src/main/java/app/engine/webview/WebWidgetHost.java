package app.engine.webview;

/**
 * What holds a page's web view: its web widget.
 */
public interface WebWidgetHost {

    /**
     * @return the id the page's messages are addressed to
     */
    String getWebViewId();
}
