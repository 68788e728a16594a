package app.swan.apps.core.framework.engine;

/**
 * The web view a mini-app page is shown in, as the route actions drive it.
 */
public interface AppFrame {
    void loadUrl(String url);

    /**
     * Forgets the pages shown before, so back leaves the page.
     */
    void clearHistory();
}
