/*
 * Compile-time constants for the debug flag, package name and build type.
 */
package app.network.api;

/**
 * 网络设置
 */
public final class NetworkConfig {
    public final static boolean DEBUG = false;
    public final static String PACKAGE_NAME = "com.baidu.swan.network";
    public final static String BUILD_TYPE = "release";
}
