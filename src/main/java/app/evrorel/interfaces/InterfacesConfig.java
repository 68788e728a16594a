/*
 * Fixed build constants: debug off, release build type, package name, version code 1, version name
 * 1.0.
 */
package app.evrorel.interfaces;

public final class InterfacesConfig {
  public static final boolean DEBUG = false;
  public static final String PACKAGE_NAME = "com.baidu.searchbox.evrorel.interfaces";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
