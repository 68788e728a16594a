package app.core.swan.framework.file;

import app.core.swan.framework.env.context.SwanAppContext;

/**
 * Stands for the app while no mini-app runs: its files go to the runtime's folder of unknown apps.
 */
public class DefaultSwanAppConfig implements SwanAppContext {

    @Override
    public String getAppId() {
        return "";
    }
}
