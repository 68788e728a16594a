package media.muxer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.HandlerThread;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The muxer's manager runs on its own thread; once it has quit, the next one asked for runs again. */
@RunWith(RobolectricTestRunner.class)
public class MuxerManagerTest {
    @Test
    public void aManagerAskedForAfterAQuitTakesRequests() throws Exception {
        MuxerManager first = MuxerManager.getInstance();
        HandlerThread thread = first.handlerThread;
        first.requestQuit();
        thread.join(5_000);
        assertFalse(thread.isAlive());

        MuxerManager next = MuxerManager.getInstance();
        next.requestRelease();
        assertTrue(next.handlerThread.isAlive());
        HandlerThread nextThread = next.handlerThread;
        next.requestQuit();
        nextThread.join(5_000);
    }
}
