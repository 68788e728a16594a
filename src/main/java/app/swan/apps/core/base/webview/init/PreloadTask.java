package app.swan.apps.core.base.webview.init;

/**
 * Told when the web kernel has finished its initialisation, so web views can be made.
 */
public interface PreloadTask {
    void onWebViewInitFinished();
}
