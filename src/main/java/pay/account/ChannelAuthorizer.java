package pay.account;

import app.cashier.pay.http2.channel.ChannelRequest;
import app.cashier.pay.http2.channel.callback.ChannelCallback;

/**
 * A pay channel that reports whether it is available and runs authorization through a
 * ChannelCallback.
 */
public interface ChannelAuthorizer {
    boolean isAvailable();

    void authorize(ChannelRequest channelRequest, ChannelCallback channelCallback);
}
