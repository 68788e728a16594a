package app.game.ad;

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

}
