package app.looper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.util.Printer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.looper.api.LooperCollector;
import app.looper.api.LooperEnabledCheck;
import swan.api.inject.provider.Holder;
import swan.api.inject.provider.SingleRegistry;

/**
 * The main-looper jank monitor as the host starts it: its printer goes onto the main looper
 * through the registered LooperMessageLogger, and a message longer than the baseline reaches the
 * collectors with the last screen event.
 */
@RunWith(RobolectricTestRunner.class)
public class LooperMonitorTest {

    @Test
    public void longMessageReachesCollectorsWithLastScreenEvent() {
        Application app = RuntimeEnvironment.getApplication();
        LooperDispatcher dispatcher = LooperDispatcher.getInstance();
        LooperMonitor monitor = LooperMonitorHolder.getInstance();
        assertFalse(monitor.isEnabled());

        Holder<LooperEnabledCheck> check = SingleRegistry.create();
        check.register(() -> true);
        dispatcher.configHolder = check;
        List<LooperRecord> records = new ArrayList<>();
        dispatcher.getCollectors().register(new LooperCollector() {
            @Override
            public boolean isEnabled() {
                return true;
            }

            @Override
            public void collect(Context context, LooperRecord record) {
                records.add(record);
            }
        });
        assertTrue(monitor.isEnabled());

        monitor.start(app, 100);
        Robolectric.buildActivity(Activity.class).setup();
        Printer printer = ReflectionHelpers.getField(Looper.getMainLooper(), "mLogging");
        assertSame(monitor.manager.getPrinter(), printer);

        printer.println(">>>>> Dispatching to Handler (android.os.Handler) {1} null: 1");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        printer.println("<<<<< Finished to Handler (android.os.Handler) {1} null");
        assertTrue(records.isEmpty());

        printer.println(">>>>> Dispatching to Handler (android.os.Handler) {1} null: 2");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        printer.println("<<<<< Finished to Handler (android.os.Handler) {1} null");
        assertEquals(1, records.size());
        LooperRecord record = records.get(0);
        assertEquals("Activity onResume", record.getMessage());
        assertEquals("Handler (android.os.Handler) {1} null cost 150ms", record.getLog().toString());
        assertEquals(app.getPackageName(), record.getPackageName());

        monitor.stop();
        dispatcher.configHolder = null;
        assertFalse(monitor.isStarted());
        assertNull(ReflectionHelpers.getField(Looper.getMainLooper(), "mLogging"));
    }
}
