/*
 * Contract for the primary channel lookup used by ChannelProvider.getChannel.
 */
package app.channel.provider;

import app.api.keep.KeepAnnotation;

public interface PrimaryChannelSource {

    @KeepAnnotation
    String getChannelFromSource();
}
