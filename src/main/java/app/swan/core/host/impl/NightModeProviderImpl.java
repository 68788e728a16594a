package app.swan.core.host.impl;

import android.content.Context;
import android.content.res.Configuration;

import app.context.AppContextProvider;
import app.swan.core.util.NightModeProvider;

/**
 * The host's own NightModeProvider: the host follows the system's night setting.
 */
public class NightModeProviderImpl implements NightModeProvider {

    @Override
    public boolean isNightMode() {
        Context context = AppContextProvider.getAppContext();
        return context != null && (context.getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
