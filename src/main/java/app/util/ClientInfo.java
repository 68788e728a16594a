/*
 * Reports the platform name as a fixed constant string.
 */
package app.util;

/**
 * 获得平台名称
 */
public class ClientInfo {

    public static final String osName = "Android";

    /**
     * @return String  运行平台名称
     */
    public static String getOsName() {
        return "Android";
    }

}
