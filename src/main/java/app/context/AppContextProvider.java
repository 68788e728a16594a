package app.context;

import android.content.Context;

/**
 * Hands out the application context; the mini-app host's start stores it before anything asks.
 */
public final class AppContextProvider {
    private static volatile Context appContext;

    private AppContextProvider() {
    }

    public static void setAppContext(Context context) {
        appContext = context == null ? null : context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
    }

    public static Context getAppContext() {
        return appContext;
    }
}
