/*
 * Shows an on-screen numeric countdown before a delayed capture. setDelayCapture reads the
 * configured delay. A zero delay calls the listener's immediate-capture hook. Any other delay goes
 * to startCountDown, which shows the view and posts a runnable that displays the remaining seconds
 * once per second, each with a grow-then-shrink animation. When the count runs out, or the status
 * flag has been set to stopped, destroy clears pending callbacks and animations and hides the
 * view. On a normal finish the listener is then notified. mStatus is shared by the runnable,
 * destroy and isCounting.
 */
package com.baidu.ugc.ui.module;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.animation.OvershootInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.ugc.ResourceIds;
import com.baidu.ugc.utils.CaptureDelayConfig;
import com.baidu.ugc.utils.CaptureDelayListener;

public class CountDownDisplayView extends RelativeLayout {
    public static final long TICK_INTERVAL_MS = 1000L;
    public static final int STATUS_RUNNING = 1;
    public static final int STATUS_STOPPED = 2;
    /**
     * Starts as stopped, so isCounting is false until a countdown begins.
     */
    public int mStatus = STATUS_STOPPED;
    public TextView countTextView;
    public Handler mHandler;
    /**
     * Seconds still to display, decremented after each one is shown.
     */
    public int mDuration;
    public Runnable tickRunnable;
    public AnimatorSet scaleInSet;
    public AnimatorSet scaleOutSet;

    public CaptureDelayListener delayCapture;

    public CountDownDisplayView(Context context) {
        super(context);
        init(context);
    }

    public CountDownDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void setDelayCapture(CaptureDelayListener delayCaptureView) {
        this.delayCapture = delayCaptureView;
        // A zero delay never shows the view and never calls onCountDownStart.
        if (CaptureDelayConfig.getDelaySeconds() == 0) {
            if (delayCaptureView != null) {
                delayCaptureView.onCaptureWithoutDelay();
            }
        } else {
            startCountDown(CaptureDelayConfig.getDelaySeconds());
        }
    }

    public void destroy() {
        mStatus = STATUS_STOPPED;
        // A null token removes every pending callback and message, including tickRunnable, so no
        // tick can run after destroy.
        mHandler.removeCallbacksAndMessages(null);
        if (scaleInSet != null) {
            scaleInSet.cancel();
            // Nulling the set makes startScaleAnimation build a fresh one on the next countdown.
            scaleInSet = null;
        }
        if (scaleOutSet != null) {
            scaleOutSet.cancel();
            scaleOutSet = null;
        }
        setVisibility(GONE);
    }

    private void startCountDown(int duration) {
        // Removing the previous runnable keeps a restarted countdown from running two tick chains
        // at once.
        if (tickRunnable != null) {
            mHandler.removeCallbacks(tickRunnable);
        }
        mStatus = STATUS_RUNNING;
        mDuration = duration;
        setVisibility(VISIBLE);
        if (delayCapture != null) {
            delayCapture.onCountDownStart();
        }
        tickRunnable = new Runnable() {
            @Override
            public void run() {
                // mStatus is public, so another caller can stop the chain by setting it without
                // calling destroy; the next tick then cleans up.
                if (mStatus == STATUS_STOPPED) {
                    destroy();

                    return;
                }

                Log.d("RecordModule", "run" + mDuration);
                // Example with duration 3: the view shows 3, 2 and 1 at roughly 0, 1 and 2
                // seconds, and the run at about 3 seconds finds zero and finishes. Capture
                // therefore fires about duration seconds after start.
                if (mDuration > 0) {
                    countTextView.setText("" + mDuration);

                    startScaleAnimation();

                    mDuration--;
                    mHandler.postDelayed(this, TICK_INTERVAL_MS);
                } else {
                    // destroy runs before onCountDownFinish, so the view is already hidden and
                    // stopped when the listener is called.
                    destroy();

                    if (delayCapture != null) {
                        delayCapture.onCountDownFinish();
                    }
                }
            }
        };
        // The first tick is posted rather than run directly, so it executes on the handler's
        // looper.
        mHandler.post(tickRunnable);
    }


    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Repeats the text view lookup once the view has been inflated from XML.
        initView();
    }

    private void init(Context context) {
        inflate(context, ResourceIds.LayoutRes.ugc_capture_countdown_display_view, this);
        initView();
        // The no-argument Handler binds to the looper of the constructing thread.
        mHandler = new Handler();
    }

    private void initView() {
        countTextView = findViewById(ResourceIds.IdRes.ugc_capture_countdown_textview);
    }

    private void startScaleAnimation() {
        if (scaleInSet == null) {
            scaleInSet = new AnimatorSet();
            final ObjectAnimator scaleXAnimation0 = ObjectAnimator.ofFloat(countTextView, "scaleX", new float[] { 0f, 1.0f });
            final ObjectAnimator scaleYAnimation0 = ObjectAnimator.ofFloat(countTextView, "scaleY", new float[] { 0f, 1.0f });
            scaleInSet.setDuration(290);
            scaleInSet.playTogether(scaleXAnimation0, scaleYAnimation0);
            scaleInSet.setInterpolator(new OvershootInterpolator());
        }

        if (scaleOutSet == null) {
            scaleOutSet = new AnimatorSet();
            final ObjectAnimator scaleXAnimation0 = ObjectAnimator.ofFloat(countTextView, "scaleX", new float[] { 1.0f, 0f });
            final ObjectAnimator scaleYAnimation0 = ObjectAnimator.ofFloat(countTextView, "scaleY", new float[] { 1.0f, 0f });
            scaleOutSet.setDuration(230);
            // Timeline per tick: the number grows from 0 to full size over 290 ms with overshoot,
            // holds, then shrinks between 750 and 980 ms. This ends before the next tick at 1000
            // ms.
            scaleOutSet.setStartDelay(750);
            scaleOutSet.playTogether(scaleXAnimation0, scaleYAnimation0);
        }

        // The same two sets are restarted on every tick.
        scaleInSet.start();
        scaleOutSet.start();
    }

    public boolean isCounting() {
        return mStatus == STATUS_RUNNING;


    }
}
