/*
 * Turns raw touch events into either a delayed single-tap position or stepwise pinch-zoom deltas,
 * and delivers them to a GestureListener. handleTouch runs a small state machine over shared
 * fields: DOWN records the start point, and a second pointer switches to zooming. Moves then
 * either emit zoom steps or cancel a pending tap, and UP or CANCEL either schedules a tap or ends
 * the zoom. Taps run on the main looper 300 ms later, and the tap point is clamped so a 308 by 308
 * box centered on it stays on screen.
 */
package app.taltetor.permission;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import app.game.factory.SwanServiceLocator;
import app.home.launch.ScreenUtils;

public class TapPinchGestureDetector {

    public static final int STATE_NONE = 0;

    public static final int STATE_ZOOMING = 1;

    // ====================
    // 尺寸配置
    // ====================

    public static final int OUTPUT_WIDTH = 308;

    public static final int OUTPUT_HEIGHT = 308;

    public static final int EDGE_MARGIN_X = 32;

    /**
     * Maximum distance in pixels between down and up for a gesture to still count as a tap. It is
     * a fixed pixel value, unlike the density-scaled touchSlop.
     */
    public static final int TAP_SLOP = 30;

    public int touchMode;

    public boolean isTapCandidate;

    public float downX;

    public float downY;

    public float lastPinchDistance;

    public boolean hasZoomed;

    public int touchSlop;

    public int screenWidth;

    public int screenHeight;

    /**
     * Pinch distance change in pixels per zoom step. A 25 px spread gives delta 2.5, which
     * truncates to step 2.
     */
    public static final float ZOOM_STEP_DISTANCE = 10f;

    public GestureListener listener;

    public Handler mainHandler;

    /**
     * Holds only the most recently scheduled tap, so only that one can be cancelled.
     */
    public Runnable pendingTapTask;

    public interface GestureListener {

        void onTap(int width, int height, int x, int y);

        void onZoom(int delta);

        void onZoomEnd();
    }

    /**
     * Touch slop and screen size are read once here from the application context.
     */
    public TapPinchGestureDetector() {
        touchMode = STATE_NONE;
        hasZoomed = false;

        Application app = SwanServiceLocator.getApplication();
        ViewConfiguration configuration = ViewConfiguration.get(app);
        // The paging touch slop is the move threshold that cancels a pending tap.
        touchSlop = configuration.getScaledPagingTouchSlop();
        screenWidth = ScreenUtils.getScreenWidth(app);
        screenHeight = ScreenUtils.getScreenHeight(app);
        mainHandler = new Handler(Looper.getMainLooper());
    }

    // ====================
    // 延迟单击任务
    // ====================

    private class DelayedTapTask implements Runnable {

        private final TapPinchGestureDetector detector;

        /**
         * A copy made in scheduleTap, because the framework may reuse the dispatched event after
         * delivery.
         */
        private final MotionEvent event;

        DelayedTapTask(TapPinchGestureDetector detector, MotionEvent event) {
            this.detector = detector;
            this.event = event;
        }

        @Override
        public void run() {
            detector.notifyTap(event);
        }
    }

    // ====================
    // 工具方法
    // ====================

    private void cancelPendingTap() {
        mainHandler.removeCallbacks(pendingTapTask);
    }

    /**
     * Checks max before min, so clamp(1000, 154, 926) gives 926 and clamp(100, 154, 926) gives
     * 154. If min exceeds max, values above max come back as max.
     */
    private int clamp(int value, int min, int max) {
        if (value > max) {
            return max;
        }

        if (value < min) {
            return min;
        }
        return value;
    }

    public boolean onTouchEvent(MotionEvent event) {
        handleTouch(event);
        // Always reports the event as consumed.
        return true;
    }

    public void setGestureListener(GestureListener listener) {
        this.listener = listener;
    }

    // ====================
    // 核心逻辑
    // ====================

    private void scheduleTap(MotionEvent event) {
        // handleTouch also calls this for ACTION_CANCEL, which is filtered out here, so a
        // cancelled gesture never produces a tap.
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return;
        }

        float dx = Math.abs(downX - event.getX());
        float dy = Math.abs(downY - event.getY());
        // Uses the fixed TAP_SLOP, so a release 40 px from the down point is not a tap even if no
        // move exceeded touchSlop.
        if (dx >= TAP_SLOP || dy >= TAP_SLOP) {
            return;
        }

        // 取消之前的
        cancelPendingTap();
        // Cancelling first keeps at most one tap pending, so two quick taps report only the
        // second.
        pendingTapTask = new DelayedTapTask(this, MotionEvent.obtain(event));

        // 延迟执行单击，移动时会被取消
        mainHandler.postDelayed(pendingTapTask, 300L);
    }

    private void handleTouch(MotionEvent event) {
        // Masking drops the pointer index bits, so ACTION_POINTER_DOWN matches for any extra
        // pointer.
        final int action = event.getAction() & MotionEvent.ACTION_MASK;

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // Each new gesture resets the mode, so zoom state cannot carry over from a gesture
                // that ended without UP.
                touchMode = STATE_NONE;

                isTapCandidate = true;
                hasZoomed = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                touchMode = STATE_ZOOMING;

                // Baseline for the first zoom step, measured again on each extra pointer down.
                lastPinchDistance = getPinchDistance(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == STATE_ZOOMING) {
                    // With no pointer-up handling, the mode stays zooming after one finger lifts.
                    // Later one-finger moves are then ignored rather than cancelling a tap.
                    if (event.getPointerCount() < 2) {
                        return;
                    }

                    float newDistance = getPinchDistance(event);

                    // The baseline moves only when a step is emitted, so small moves accumulate.
                    // Three 4 px moves total 12 px, giving one step of 1, and the 2 px remainder
                    // is dropped when the baseline jumps to the new distance.
                    float delta = (newDistance - lastPinchDistance) / ZOOM_STEP_DISTANCE;

                    int step = (int) delta;

                    // Without a listener no step is consumed: hasZoomed stays false and the
                    // baseline never moves.
                    if (listener != null && Math.abs(step) >= 1) {
                        hasZoomed = true;
                        listener.onZoom(step);
                        lastPinchDistance = newDistance;
                    }
                } else {
                    float dx = Math.abs(downX - event.getX());
                    float dy = Math.abs(downY - event.getY());

                    // This cancels only a tap already pending from an earlier gesture.
                    // isTapCandidate is left set, so this gesture's own tap is still judged at UP
                    // by TAP_SLOP.
                    if (dx > touchSlop || dy > touchSlop) {
                        // 移动 → 取消点击
                        cancelPendingTap();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A gesture that emitted any zoom step never becomes a tap.
                if (!hasZoomed && isTapCandidate) {
                    scheduleTap(event);
                }

                if (listener != null && hasZoomed) {
                    listener.onZoomEnd();
                }

                // Reset on both UP and CANCEL, so the next gesture starts from STATE_NONE.
                isTapCandidate = false;
                hasZoomed = false;
                touchMode = STATE_NONE;
                break;
        }
    }

    private void notifyTap(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        // Taps below the screen height, or within EDGE_MARGIN_X dp of the left edge, are dropped
        // instead of clamped.
        if (y > screenHeight) {
            return;
        }

        if (x < ScreenUtils.dp2px(EDGE_MARGIN_X)) {
            return;
        }

        // On a 1080 px wide screen, x is limited to 154 through 926, so a tap at x 1000 reports
        // 926.
        x = clamp(x, OUTPUT_WIDTH / 2, screenWidth - OUTPUT_WIDTH / 2);
        y = clamp(y, OUTPUT_HEIGHT / 2, screenHeight - OUTPUT_HEIGHT / 2);
        GestureListener gl = listener;
        if (gl != null) {
            gl.onTap(OUTPUT_WIDTH, OUTPUT_HEIGHT, x, y);
        }
    }

    // ====================
    // 双指缩放
    // ====================

    private float getPinchDistance(MotionEvent event) {
        // Returns 0 with fewer than two pointers. Only pointers 0 and 1 are measured, so extra
        // fingers do not affect the distance.
        if (event == null || event.getPointerCount() < 2) {
            return 0;
        }
        double x = event.getX(0) - event.getX(1);
        double y = event.getY(0) - event.getY(1);

        return (float) Math.sqrt(x * x + y * y);
    }
}
