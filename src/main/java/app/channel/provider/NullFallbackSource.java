/*
 * Fallback source that always returns null, so callers use their other sources.
 */
package app.channel.provider;

public final class NullFallbackSource implements FallbackChannelSource {

    public NullFallbackSource() {

    }

    @Override
    public String getChannel() {
        return null;
    }
}
