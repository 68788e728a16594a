/*
 * Holds fixed build settings for the bridge module: a release build with debugging turned off,
 * version code 1 and version name 1.0.
 */
package app.bridge.config;

/**
 * Build constants of the bridge module.
 */
public final class BridgeConstants {

    public static final boolean DEBUG = false;

    public static final String BRIDGE_PACKAGE = "com.baidu.helios.bridge.bb";

    public static final String BUILD_TYPE = "release";

    public static final String VERSION_SUFFIX = "";

    public static final int VERSION_CODE = 1;

    public static final String VERSION_NAME = "1.0";

    public BridgeConstants() {
    }

}
