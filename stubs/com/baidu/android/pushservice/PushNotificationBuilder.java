/*
 * Stand-in for the maker's push SDK (com.baidu.android.pushservice), which is not served and not
 * rebuilt: how a pushed notification looks (status-bar icon, channel).
 */
package com.baidu.android.pushservice;

public abstract class PushNotificationBuilder {
    protected int statusbarIcon;
    protected String channelId;
    protected String channelName;

    public void setStatusbarIcon(int icon) {
        this.statusbarIcon = icon;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }
}
