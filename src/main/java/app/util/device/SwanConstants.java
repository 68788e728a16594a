package app.util.device;

/**
 * Contains utility class SwanConstants.
 */
public final class SwanConstants {

    /**
     * Debug switch.
     */
    public static final boolean DEBUG_ENABLED = false;

    /**
     * The package name for Utils.
     */
    public static final String UTILS_PACKAGE_NAME = "com.baidu.swan.utils";

    /**
     * The build type.
     */
    public static final String BUILD_TYPE = "release";

}
