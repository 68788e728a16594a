package app.channel;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The channel comes from the raw resource tnconfig the first time and is kept in the
 * preferences, which win from then on.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelManagerTest {

    @After
    public void tearDown() {
        ChannelManager.INSTANCE = null;
    }

    @Test
    public void channelIsReadFromTheRawFileThenFromPreferences() {
        assertEquals("official", ChannelManager.getInstance().getChannel());
        assertEquals("official", RuntimeEnvironment.getApplication()
                .getSharedPreferences(ChannelManager.PREFS_NAME, Context.MODE_PRIVATE)
                .getString(ChannelManager.CHANNEL_KEY, null));

        RuntimeEnvironment.getApplication().getSharedPreferences(ChannelManager.PREFS_NAME, Context.MODE_PRIVATE)
                .edit().putString(ChannelManager.CHANNEL_KEY, "store").commit();
        ChannelManager.INSTANCE = null;
        assertEquals("store", ChannelManager.getInstance().getChannel());
        assertEquals("official", ChannelManager.getInstance().getResourceChannel());
    }
}
