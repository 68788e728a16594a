/*
 * Fixed build constants: release build type, debugging off, and the module's package name.
 */
package app.fresco.config;

/**
 * Build config
 */
public final class IocConfig {

    public static final boolean DEBUG = false;

    public static final String BUILD_TYPE = "release";

    public static final String PACKAGE_NAME = "com.baidu.swan.fresco.ioc";

}
