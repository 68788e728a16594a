/*
 * Holds fixed build constants for this module: debug mode off, a release build type and a fixed
 * package name.
 */
package app.session;

/**
 * 安全洗礼配置
 */
public final class DorrarioConfig {

    public DorrarioConfig() {
    }

    /**
     * 调试模式
     */
    public final static boolean DEBUG = false;

    /**
     * 构建类型
     */
    public final static String BUILD_TYPE = "release";

    /**
     * 包名
     */
    public final static String PACKAGE_NAME = "com.baidu.swan.dorrario.open";

}
