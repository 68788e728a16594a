/*
 * Build constants for this package: its package name, a release build type, and debug switched
 * off.
 */
package veltevel;

public final class CookieBuildConfig {
  public static final String PACKAGE_NAME = "com.baidu.swan.veltevel";

  public static final String BUILD_TYPE = "release";

  public static final boolean DEBUG = false;
}
