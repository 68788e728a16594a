/*
 * Compile-time build constants: a release build with debugging off, the package name (also kept
 * under a deprecated alias), an empty flavor name, and shared empty-text and invalid-code
 * sentinels.
 */
package app.permission.ui;

public final class PermissionBuildConfig {
  public PermissionBuildConfig() {

  }
  public static final boolean DEBUG = false;
  public static final String PACKAGE_NAME = "com.example.kc.permissions";
  @Deprecated
  public static final String LEGACY_PACKAGE_NAME = "com.example.kc.permissions";
  public static final String BUILD_TYPE = "release";
  public static final String EMPTY_TEXT = "";
  public static final int INVALID_CODE = -1;
  public static final String FLAVOR_NAME = "";
}
