/*
 * Builds the three component endpoint URLs by appending a fixed path to ApiConfig.baseUrl, which
 * is read again on every call.
 */
package app.obvalin.guide;

import app.config.ApiConfig;

public class ObvalinUrls {

    /**
     * 获取配置的地址
     * 接口：/ma/component/getconfig
     */
    public static String configUrl() {
        // For a base of X the result is X/ma/component/getconfig. A null base yields
        // "null/ma/component/getconfig".
        return String.format("%s/ma/component/getconfig", ApiConfig.baseUrl);
    }

    /**
     * 请求关注数据的详细信息的接口地址
     * 接口：/ma/component/followbaijiahao/detail
     */
    public static String detailUrl() {
        return String.format("%s/ma/component/followbaijiahao/detail", ApiConfig.baseUrl);
    }

    /**
     * 百家号关注操作的接口地址
     * 接口：/ma/component/followbaijiahao/receive
     */
    public static String receiveUrl() {
        return String.format("%s/ma/component/followbaijiahao/receive", ApiConfig.baseUrl);
    }
}
