/*
 * Compile-time build constants for this package: its package name, a release build type, and debug
 * switched off.
 */
package app.drataren.ioc;

public final class DrataRenBuildConfig {
  public static final String PACKAGE_NAME = "com.baidu.swan.webcompat.ioc";

  public static final String BUILD_TYPE = "release";

  public static final boolean DEBUG = false;
}
