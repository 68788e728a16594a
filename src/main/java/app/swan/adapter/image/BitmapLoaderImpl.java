package app.swan.adapter.image;

import app.host.api.BitmapLoader;

/**
 * The host's BitmapLoader: the default loader of app.host.api, which loads the task description's
 * bitmap on the task scheduler.
 */
public class BitmapLoaderImpl extends BitmapLoader.DefaultBitmapLoader {
    private static final BitmapLoaderImpl INSTANCE = new BitmapLoaderImpl();

    public static BitmapLoaderImpl getInstance() {
        return INSTANCE;
    }
}
