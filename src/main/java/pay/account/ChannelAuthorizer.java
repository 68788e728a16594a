/*
 * A channel authorizer reports whether it can be used and handles a channel request, answering
 * through a channel callback.
 */
package pay.account;

import app.pay.sdk.http.channel.ChannelRequest;
import app.pay.sdk.http.channel.callback.ChannelCallback;

public interface ChannelAuthorizer {
    boolean isAvailable();

    void authorize(ChannelRequest channelRequest, ChannelCallback channelCallback);
}
