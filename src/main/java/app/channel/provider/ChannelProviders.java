/*
 * Factory for the two channel sources ChannelProvider consults. The primary source is whatever
 * SingletonHolder.getInstance() returns; the fallback source is a fresh NullFallbackSource on
 * every call.
 */
package app.channel.provider;

import swan.api.annotation.ApiAnnotation;
import swan.api.annotation.ApiAnnotation2;
import app.baike.SingletonHolder;

/**
 * Channel source provider factory
 */
@ApiAnnotation
public class ChannelProviders {

    public ChannelProviders() {

    }

    @ApiAnnotation2(force = false)
    public static PrimaryChannelSource getPrimarySource() {
        return SingletonHolder.getInstance();
    }

    @ApiAnnotation2(force = false)
    public static FallbackChannelSource createFallbackSource() {
        return new NullFallbackSource();
    }
}
