package app.game.ad;

import app.client.game.platform.ad.download.api.AdDownloadHandler;

/**
 * Build config
 */
public final class AdConfig {

    /**
     * Inlined compile-time constants: rebuild the code that reads them after any change.
     */
    public static final boolean DEBUG = false;

    public static final String BUILD_TYPE = "release";

    public static final String PACKAGE_NAME = "com.baidu.swan.game.ad";

    /**
     * The host's handler of ad downloads, handed in by the host; null while it has none.
     */
    public static AdDownloadHandler downloadHandler;

    public static AdDownloadHandler getDownloadHandler() {
        return downloadHandler;
    }

}
