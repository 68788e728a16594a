package com.baidu.swan.apps.core.launchtips.monitor.network;

/**
 * What a network probe found while a mini-app launches: getDescription() names it in the launch-tips log, getCode() is
 * its code in the launch-tips statistics.
 */
public enum NetworkStatus {
    NETWORK_GOOD("network good", "0"),
    NETWORK_BAD("network bad", "1"),
    NETWORK_OFFLINE("network offline", "2");

    private final String description;
    private final String code;

    NetworkStatus(String description, String code) {
        this.description = description;
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public String getCode() {
        return code;
    }
}
