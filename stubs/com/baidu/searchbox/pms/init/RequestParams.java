// Stand-in for the PMS SDK's request parameters (com.baidu.searchbox.pms): the run type and the
// channels whose packages a PMS request asks for, each channel with the callback that gets them.
package com.baidu.searchbox.pms.init;

import java.util.ArrayList;
import java.util.List;

import g.c.b0.z.f.b_2;

public class RequestParams {
    private String runType;
    private final List<Channel> channels = new ArrayList<>();

    /** Sets the run type. */
    public RequestParams a(String runType) {
        this.runType = runType;
        return this;
    }

    /** Adds a channel. */
    public RequestParams a(Channel channel) {
        channels.add(channel);
        return this;
    }

    public String getRunType() {
        return runType;
    }

    public List<Channel> getChannels() {
        return channels;
    }

    public static class Channel {
        private final String channelId;
        private final String packageName;
        private final b_2 callback;

        public Channel(String channelId, String packageName, b_2 callback) {
            this.channelId = channelId;
            this.packageName = packageName;
            this.callback = callback;
        }

        public String getChannelId() {
            return channelId;
        }

        public String getPackageName() {
            return packageName;
        }

        public b_2 getCallback() {
            return callback;
        }
    }
}
