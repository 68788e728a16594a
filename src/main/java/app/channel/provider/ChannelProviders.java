package app.channel.provider;

import swan.api.annotation.ApiAnnotation;
import app.api.ApiMethod;
import app.baike.SingletonHolder;

/**
 * Channel source provider factory
 */
@ApiAnnotation
public class ChannelProviders {

    public ChannelProviders() {

    }

    @ApiMethod(force = false)
    public static PrimaryChannelSource getPrimarySource() {
        return SingletonHolder.getInstance();
    }

    @ApiMethod(force = false)
    public static FallbackChannelSource createFallbackSource() {
        return new NullFallbackSource();
    }
}
