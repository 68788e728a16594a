package com.baidu.ugc.ui.module;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.baidu.ugc.utils.CaptureDelayListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The capture screen's countdown: the delay picked on the selector runs on the display. */
@RunWith(RobolectricTestRunner.class)
public class CaptureCountDownTest {
    private final List<String> events = new ArrayList<>();
    private final CaptureDelayListener listener = new CaptureDelayListener() {
        @Override
        public void onCountDownStart() {
            events.add("start");
        }

        @Override
        public void onCountDownFinish() {
            events.add("finish");
        }

        @Override
        public void onCaptureWithoutDelay() {
            events.add("now");
        }
    };

    @Test
    public void pickedDelayCountsDownBeforeCapture() {
        Context context = RuntimeEnvironment.getApplication();
        CountDownSelectView selector = new CountDownSelectView(context, null);
        CountDownDisplayView display = new CountDownDisplayView(context, null);
        // The capture layout inflates it; the inflater ends with onFinishInflate.
        display.onFinishInflate();

        display.setDelayCapture(listener);
        assertEquals(List.of("now"), events);

        selector.selectNext();
        assertEquals(1, selector.getSelectedPosition());
        display.setDelayCapture(listener);
        assertEquals(View.VISIBLE, display.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3", display.countTextView.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("1", display.countTextView.getText().toString());
        assertEquals(List.of("now", "start"), events);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of("now", "start", "finish"), events);
        assertEquals(View.GONE, display.getVisibility());

        // Past six seconds the selector wraps back to no delay.
        selector.selectNext();
        selector.selectNext();
        assertEquals(0, selector.getSelectedPosition());
    }
}
