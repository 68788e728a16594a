package com.baidu.browser.core.event;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Subscribers get posted events on the main thread, sent events at once, and none once gone. */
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

        Thread poster = new Thread(() -> bus.post("posted", BdEventBus.THREAD_BACKGROUND));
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
}
