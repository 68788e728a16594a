/*
 * Compile-time build descriptors for a release build with debugging off; the package name and its
 * deprecated legacy alias hold the same value.
 */
package app.baike;

public final class LokiConstants {
  public static final boolean DEBUG = false;

  public static final String PACKAGE_NAME = "com.baidu.kc.loki";

  @Deprecated public static final String LEGACY_PACKAGE_NAME = "com.baidu.kc.loki";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "";

  public static final int VERSION_CODE = -1;

  public static final String VERSION_NAME = "";
}
