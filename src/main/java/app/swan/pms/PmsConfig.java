/*
 * Holds fixed build constants: a debug flag set to false, a package name string, and the build
 * type "release".
 */
package app.swan.pms;

/**
 * @Description PMS config
 */
public final class PmsConfig {

    /** debug开关，release包对应的值为false */
    public static final boolean DEBUG = false;

    /** 包名 */
    public static final String PACKAGE_NAME = "com.baidu.swan.pms";

    /** 打包类型 */
    public static final String BUILD_TYPE = "release";

    public PmsConfig() {}
}
