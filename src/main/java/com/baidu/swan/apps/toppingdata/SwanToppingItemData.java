package com.baidu.swan.apps.toppingdata;

/**
 * A topped mini-app: its key (token), name (userName), icon (cookie), frame type (keyVersion),
 * payment protection (version) and the time it was topped (expireTime). The same fields as
 * app.session.model.SessionRecord, which ToppingDataManager names; that class stays out of the build
 * (its encryptValue needs the network service of app.service.ServiceFactory).
 */
public class SwanToppingItemData {
    public String token = "";
    public String userName = "";
    public String cookie = "";
    public int version;
    public int keyVersion = -1;
    public long expireTime;
}
