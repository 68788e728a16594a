/*
 * Fixed build flags and the package name for the arch module.
 */
package swan.arch;

public final class ArchConfig {

    public static final boolean IS_DEBUG = false;

    public static final String BUILD_TYPE = "release";

    public static final String PACKAGE_NAME = "com.baidu.swan.arch";

}
