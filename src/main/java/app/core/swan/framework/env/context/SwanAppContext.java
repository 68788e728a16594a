package app.core.swan.framework.env.context;

/**
 * The mini-app whose files an API call works on.
 */
public interface SwanAppContext {

    /**
     * @return id of the app, empty when no app runs
     */
    String getAppId();
}
