/*
 * Gathers browser and domain names; the last two fields read Base64Strings, loading it.
 */
package app.config3;

public class BrowserConstants {

    public static final String swanDemoName = "swandemo";

    public static final String vivoBrowserName = "vivobrowser";

    public static final String miBrowserName = "mibrowser";

    public static final String baiduDomain = ".baidu.com";

    /**
     * This field is not final, so it can be reassigned at runtime.
     */
    public static String defaultDomain = Base64Strings.textFive;
    public static final String OEM_HOST_NAME = Base64Strings.oemHostName;

}
