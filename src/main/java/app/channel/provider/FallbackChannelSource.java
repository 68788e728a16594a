/*
 * Contract for an optional channel source; a null or empty result means no value.
 */
package app.channel.provider;

import app.api.keep.KeepAnnotation;

public interface FallbackChannelSource {

    @KeepAnnotation
    String getChannel();
}
