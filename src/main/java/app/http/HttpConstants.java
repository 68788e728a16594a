/*
 * Fixed build flags: debug off, a release build type, and a package name string.
 */
package app.http;

/**
 * 构建环境相关常量
 */
public final class HttpConstants {

  /**
   * DEBUG模式
   */
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";

  public static final String HTTP_PACKAGE = "com.baidu.searchbox.http";



}
