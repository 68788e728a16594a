package app.host.bridge.menu;

import app.swan.bridge.SwanAppMenuProvider;

/**
 * The host's own SwanAppMenuProvider: this host adds nothing of its own to it, so each call answers plainly.
 */
public class MenuProviderHolder implements SwanAppMenuProvider {
    private static final MenuProviderHolder INSTANCE = new MenuProviderHolder();

    public static MenuProviderHolder getInstance() {
        return INSTANCE;
    }
}
