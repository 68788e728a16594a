// Stand-in for the PMS SDK's package descriptor (com.baidu.searchbox.pms): one package a channel
// offers, as the PMS server describes it.
package com.baidu.searchbox.pms.bean;

public class PackageInfo {
    public String channelId;
    public String packageName;
    public String downloadUrl;
    public String updateVersion;
    /** 1: download on Wi-Fi only */
    public int wifi;

    @Override
    public String toString() {
        return "PackageInfo{channelId=" + channelId + ", packageName=" + packageName + ", updateVersion="
                + updateVersion + ", downloadUrl=" + downloadUrl + ", wifi=" + wifi + "}";
    }
}
