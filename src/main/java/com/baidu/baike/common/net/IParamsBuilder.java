/*
 * Declares five string getters, one of which signs a prefix together with a query.
 */
package com.baidu.baike.common.net;

public interface IParamsBuilder {
    String getCookie();

    String getDeviceId();

    String getSign(String prefix, String query);

    String getToken();

    String getVersionName();
}
