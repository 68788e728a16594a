package app.platform.swan.apps.core.load;

/**
 * How a web widget's web view is set up before it loads pages; a widget fills it in onPrepare.
 */
public class LoadParams {
    /** whether the page's scripts run */
    public boolean javaScriptEnabled = true;
    /** whether the web view shows a light-frame page (a local page file of the mini-app) */
    public boolean lightFrame;
}
