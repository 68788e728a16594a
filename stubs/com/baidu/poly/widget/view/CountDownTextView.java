/*
 * Stand-in for the cashier (poly) SDK of the maker, which is not rebuilt: the pay view's title that
 * counts down the time left to pay an order. The stand-in counts only when started (the billing
 * stand-in gives orders no time limit); it shows the time left as m:ss and tells its listener when
 * the time is up.
 */
package com.baidu.poly.widget.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import java.util.Locale;

public class CountDownTextView extends TextView {

    /** Told when the countdown reaches zero. */
    public interface a {
        void d();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private a listener;
    private long endAt;
    private boolean counting;

    public CountDownTextView(Context context) {
        super(context);
    }

    public void setListener(a listener) {
        this.listener = listener;
    }

    /** Starts counting down the given number of seconds. */
    public void start(long seconds) {
        handler.removeCallbacks(tick);
        endAt = SystemClock.uptimeMillis() + seconds * 1000L;
        counting = true;
        tick();
    }

    /** Whole minutes left, rounded up; 0 once the time is up or while nothing counts. */
    public int getLaveMinute() {
        return (int) ((leftMillis() + 59_999L) / 60_000L);
    }

    /** Whether a countdown is running, so that the time left is shown. */
    public boolean d() {
        return counting;
    }

    private long leftMillis() {
        return counting ? Math.max(0L, endAt - SystemClock.uptimeMillis()) : 0L;
    }

    private void tick() {
        long left = leftMillis();
        long seconds = (left + 999L) / 1000L;
        setText(String.format(Locale.ROOT, "%d:%02d", seconds / 60, seconds % 60));
        if (left > 0) {
            handler.postDelayed(tick, Math.min(left, 1000L));
            return;
        }
        counting = false;
        if (listener != null) {
            listener.d();
        }
    }
}
