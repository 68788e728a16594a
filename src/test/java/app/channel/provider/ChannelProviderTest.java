package app.channel.provider;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The channel set by the start path wins; without one the primary source names it. */
public class ChannelProviderTest {

    @Test
    public void anExplicitChannelOverridesThePrimarySourceUntilCleared() {
        ChannelProvider provider = ChannelProvider.getInstance();
        provider.setChannel(null);
        assertEquals("baike", provider.getChannel());

        provider.setChannel("1021099a");
        assertEquals("1021099a", provider.getResolvedChannel());

        provider.setChannel("");
        assertEquals("baike", provider.getResolvedChannel());
    }
}
