package app.rxbus;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Events reach @Subscribe methods by key or by type, sticky ones also after they were posted. */
@RunWith(RobolectricTestRunner.class)
public class RxBusTest {

    public static class Listener {
        final List<String> seen = new ArrayList<>();

        @Subscribe(eventKey = 5000)
        public void onAuthChanged(String state) {
            seen.add("key:" + state);
        }

        @Subscribe
        public void onNumber(Integer number) {
            seen.add("type:" + number);
        }
    }

    @After
    public void tearDown() {
        RxBus.getInstance().reset();
    }

    @Test
    public void keyedAndTypedEventsReachTheirMethodsIncludingStickyOnes() {
        RxBus bus = RxBus.getInstance();
        bus.postWithKey(5000, "before");
        Listener listener = new Listener();
        bus.register(listener);
        assertEquals(List.of("key:before"), listener.seen);

        bus.post(7);
        bus.postWithKey(5001, "other key");
        bus.postWithKey(5000, "after");
        assertEquals(List.of("key:before", "type:7", "key:after"), listener.seen);

        bus.unregister(listener);
        bus.postWithKey(5000, "gone");
        assertEquals(3, listener.seen.size());
    }
}
