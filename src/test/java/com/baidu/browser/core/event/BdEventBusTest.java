package com.baidu.browser.core.event;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Subscribers get main-mode events on the main thread, background-mode events off it, sent events
 * at once, and none once gone.
 */
@RunWith(RobolectricTestRunner.class)
public class BdEventBusTest {

    public static class Subscriber {
        final List<String> got = new ArrayList<>();

        public void onEvent(String event) {
            got.add(event + "@" + (Looper.myLooper() == Looper.getMainLooper() ? "main" : "other"));
        }
    }

    @Test
    public void postedEventsReachSubscribersOnTheMainThread() throws Exception {
        BdEventBus bus = BdEventBus.getsInstance();
        Subscriber subscriber = new Subscriber();
        bus.register(subscriber);
        bus.register(subscriber);

        Thread poster = new Thread(() -> bus.post("posted", BdEventBus.THREAD_MAIN));
        poster.start();
        poster.join();
        assertEquals(List.of(), subscriber.got);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("posted@main"), subscriber.got);

        bus.send("sent");
        assertEquals(List.of("posted@main", "sent@main"), subscriber.got);

        bus.unregister(subscriber);
        bus.post("late", BdEventBus.THREAD_MAIN);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, subscriber.got.size());
    }

    @Test
    public void backgroundPostsRunOnTheBackgroundThread() {
        BdEventBus bus = BdEventBus.getsInstance();
        Subscriber subscriber = new Subscriber();
        bus.register(subscriber);

        bus.post("slow", BdEventBus.THREAD_BACKGROUND);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(bus.mBackgroundPoster.getLooper()).idle();
        bus.unregister(subscriber);
        assertEquals(List.of("slow@other"), subscriber.got);
    }
}
