package app.route;

import swan.api.annotation.export.ExportedMethod;

/**
 * Callback for scheme dispatching.
 */
public interface SchemeCallback {

    /**
     * Specify scheme
     *
     * @return scheme
     */
    @ExportedMethod
    String getScheme();

    /**
     * Lets the caller that supplied this callback observe the dispatch as it runs.
     */
    @ExportedMethod
    void onEvent(String event, String message);
}
