// Stand-in for the PMS SDK's channel report (app.core.download.pms.channel): a named channel and
// the package channel whose callback gets the server's answer.
package app.core.download.pms.channel;

import com.baidu.searchbox.pms.init.RequestParams;

public class ChannelBase {
    private String channelName;
    private RequestParams.Channel patchChannel;

    public ChannelBase setChannelName(String channelName) {
        this.channelName = channelName;
        return this;
    }

    public ChannelBase setPatchChannel(RequestParams.Channel patchChannel) {
        this.patchChannel = patchChannel;
        return this;
    }

    public String getChannelName() {
        return channelName;
    }

    public RequestParams.Channel getPatchChannel() {
        return patchChannel;
    }
}
