package app.menu2;

public final class BuildConfig {

  public static final String MENU_PACKAGE = "com.baidu.swan.menu";

  public static final boolean DEBUG = false;

  public static final String BUILD_TYPE = "release";
}
