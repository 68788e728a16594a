package com.baidu.kc.network;

/**
 * Supplies the user token, device ID, version code and name, the cookie, and a signature computed
 * from a device ID and a version code.
 */
public interface IParamsBuilder {

    /**
     * 用户token
     */
    String getToken();

    /**
     * 获取设备ID
     */
    String getDeviceId();

    /**
     * 获取签名
     */
    String getSign(String deviceId, String versionCode);

    /**
     * 安装包版本号
     */
    String getVersionCode();

    /**
     * 获取安装包版本名
     */
    String getVersionName();

    /**
     * 获取Cookie
     */
    String getCookie();
}
