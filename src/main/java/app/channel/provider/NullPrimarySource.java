/*
 * Primary source implementation that always returns null for the channel.
 */
package app.channel.provider;

public class NullPrimarySource implements PrimaryChannelSource {

    public NullPrimarySource() {
    }

    @Override
    public String getChannelFromSource() {
        return null;
    }
}
