package com.baidu.browser.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;

import com.baidu.browser.core.async.BdHandlerThread;
import com.baidu.browser.core.async.BdHandlerThreadFactory;
import com.baidu.browser.core.bubble.search.BdBubbleNotificationStyleDiscover;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The browser core's threads: the handler-thread cache, the work thread's handler, and the
 * notification style discovery that runs as a background task and answers on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowserCoreAsyncTest {

    @Test
    public void handlerThreadsAreSharedByNameUntilQuit() throws Exception {
        BdHandlerThread thread = BdHandlerThreadFactory.getHandlerThread("bd_test");
        assertTrue(thread.isAlive());
        assertSame(thread, BdHandlerThreadFactory.getHandlerThread("bd_test"));
        BdHandlerThreadFactory.quit("bd_test");
        thread.join();
        assertFalse(BdHandlerThreadFactory.mHTcache.containsKey("bd_test"));
        assertNotEquals(thread, BdHandlerThreadFactory.getHandlerThread("bd_test"));
        BdHandlerThreadFactory.quit("bd_test");
    }

    @Test
    public void workThreadProcessesItsMessagesInOrderThenEnds() throws Exception {
        List<Integer> done = new ArrayList<>();
        CountDownLatch finished = new CountDownLatch(2);
        BdWorkThread work = new BdWorkThread("bd_work", msg -> {
            done.add(msg.what);
            finished.countDown();
            return true;
        });
        work.sendWork(Message.obtain(null, 7));
        work.sendWork(Message.obtain(null, 8));
        work.finish();
        finished.await();
        while (work.isAlive()) {
            Thread.yield();
        }
        assertEquals(List.of(7, 8), done);
    }

    @Test
    public void notificationStyleIsDiscoveredInTheBackground() {
        Boolean[] answer = new Boolean[1];
        BdBubbleNotificationStyleDiscover discover = BdBubbleNotificationStyleDiscover.getInstance();
        discover.checkNotificationColor(RuntimeEnvironment.getApplication(), result -> answer[0] = result);
        while (answer[0] == null) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertNotNull(answer[0]);
        assertNotEquals(0, discover.mNotifyTitleColor);
    }
}
