/*
 * Lazily created singleton that answers channel queries. It checks, in order, the fallback source
 * from ChannelProviders, a value given through setChannel, and then the primary source.
 */
package app.channel.provider;

import android.text.TextUtils;

import app.api.keep.KeepAnnotation;

@KeepAnnotation
public class ChannelProvider {

    public static ChannelProvider INSTANCE = null;
    public String channel;

    public ChannelProvider() {

    }

    /**
     * A Singleton pattern getter
     *
     * @return the ChannelProvider instance
     */
    public static ChannelProvider getInstance() {
        if (INSTANCE == null) {
            synchronized (ChannelProvider.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ChannelProvider();
                }
            }
        }

        return INSTANCE;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getResolvedChannel() {
        // A new fallback source is requested on each call. With NullFallbackSource the result is
        // always null, so this always delegates to getChannel.
        FallbackChannelSource source = ChannelProviders.createFallbackSource();
        String resolvedChannel = source.getChannel();

        return TextUtils.isEmpty(resolvedChannel) ? getChannel() : resolvedChannel;
    }

    public String getChannel() {
        // A non-empty value set via setChannel overrides the primary source.
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }

        PrimaryChannelSource source = ChannelProviders.getPrimarySource();

        return source.getChannelFromSource();
    }
}
