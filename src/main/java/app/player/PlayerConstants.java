package app.player;

/**
 * Build constants of the player module.
 */
public final class PlayerConstants {
    /**
     * Debug switch.
     */
    public static final boolean DEBUG = false;

    /**
     * Package name of the player library.
     */
    public static final String PACKAGE_NAME = "com.baidu.kc.library.bellenex";

    /**
     * Same value as {@link #PACKAGE_NAME}.
     *
     * @deprecated use {@link #PACKAGE_NAME} instead
     */
    @Deprecated
    public static final String LEGACY_PACKAGE_NAME = "com.baidu.kc.library.bellenex";

    /**
     * Build type name.
     */
    public static final String BUILD_TYPE = "release";

    public static final String DEFAULT_VALUE = "";

    /**
     * Same value as the literal -1 that PlayerInfo.isInvalid checks against type, so changing one
     * without the other splits the meaning.
     */
    public static final int INVALID_ID = -1;

    public static final String DEFAULT_TAG = "";

    public PlayerConstants() {
    }
}
