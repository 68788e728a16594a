package app.game.ad.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Counts a total time down on the main thread in steps of one interval, telling its listener at the
 * start, on each step and at the end. A paused countdown keeps its remaining time for resume.
 */
public class CountdownTimer {
    private final long interval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long remaining;
    private boolean running;
    private TimerListener listener;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            remaining = Math.max(0, remaining - interval);
            if (remaining == 0) {
                running = false;
                if (listener != null) {
                    listener.onFinish();
                }
                return;
            }
            if (listener != null) {
                listener.onTick(remaining);
            }
            handler.postDelayed(this, Math.min(interval, remaining));
        }
    };

    public CountdownTimer(long total, long interval) {
        this.remaining = total;
        this.interval = interval;
    }

    public CountdownTimer setListener(TimerListener listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        if (listener != null) {
            listener.onStart();
        }
        resume();
    }

    public void pause() {
        running = false;
        handler.removeCallbacks(tick);
    }

    public void resume() {
        if (running || remaining <= 0) {
            return;
        }
        running = true;
        handler.postDelayed(tick, Math.min(interval, remaining));
    }

    public void cancel() {
        pause();
    }

    /**
     * What a countdown tells; each step is optional.
     */
    public abstract static class TimerListener {
        public void onStart() {
        }

        public void onTick(long millisUntilFinished) {
        }

        public void onFinish() {
        }
    }
}
