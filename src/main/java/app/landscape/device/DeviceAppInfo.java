/*
 * Holds one app entry for the landscape device list: its display name, app id, icon address and a
 * JSON string that the data manager builds for each app.
 */
package app.landscape.device;

public class DeviceAppInfo {
    public String appName;
    public String appId;
    public String iconUrl;
    public String extraJson;

    public DeviceAppInfo(String appName, String appId, String iconUrl, String extraJson) {
        this.appName = appName;
        this.appId = appId;
        this.iconUrl = iconUrl;
        this.extraJson = extraJson;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getExtraJson() {
        return extraJson;
    }
}
