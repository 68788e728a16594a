/*
 * A FrameLayout that hosts the camera's GL preview and a focus circle, and turns raw touches into
 * zoom steps, left or right swipes, a delayed single tap that focuses, and a double-tap callback.
 * onTouchEvent sends every event to handleTouchEvent, which records down and up positions and
 * times. On ACTION_UP, handleSlide is tried first, and a single tap is scheduled on the Handler
 * only when it consumes nothing. A single-finger move past the touch slop or a recognized swipe
 * removes the pending tap, and when the tap runs, focusAt computes the metering area. Two separate
 * listener pairs are kept, each set through overloaded setters.
 */
package com.baidu.ugc.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.baidu.ugc.ResourceIds;
import com.baidu.ugc.camera.AspectGLSurfaceView;
import com.baidu.ugc.utils.DisplayUtils;
import com.baidu.ugc.utils.MathUtils;
import com.baidu.ugc.utils.ResourceUtils;
import com.baidu.ugc.utils.ScreenUtils;

public class RecordPreviewContainer extends FrameLayout {
    /** 最大的触摸事件移动距离，如果超过这个值,认定为滑动,点击不触发事件 */
    private static final int TAP_SLOP_PX = 30;

    /**
     * touchMode becomes MODE_ZOOM when an extra finger goes down and returns to MODE_IDLE on the
     * next ACTION_DOWN.
     */
    private static final int MODE_IDLE = 0;
    private static final int MODE_ZOOM = 1;
    /** 记录【上一个】的两指的距离(用于缩放的时候) */
    private float lastSpan;
    /** span 距离每变化 10像素调用一次缩放回调 */
    private static final float ZOOM_SPAN_STEP = 10;

    private int touchMode = MODE_IDLE;
    /**
     * Set once onZoom has been reported in the current gesture; it suppresses tap and swipe
     * handling on the up event and triggers a single onZoomEnd.
     */
    private boolean isScaling = false;
    /** 判定为左右滑动所需的距离 */
    private static final float SWIPE_DISTANCE_PX = 50;
    /**
     * Set on each up or cancel from the press duration and the gap since the previous up; cleared
     * on each ACTION_DOWN.
     */
    private boolean isDoubleTap;
    private FrameLayout previewLayout;
    private AspectGLSurfaceView glSurfaceView;
    private FocusCircleView focusCircleView;
    private OnPreviewStateChangedListener previewStateListener;
    private OnViewClickListener viewClickListener;
    /**
     * Listeners for the capture screen, stored apart from the two above and reached through the
     * overloaded setters.
     */
    private PreviewStateChangedListener previewReadyListener;
    private ViewClickListener captureClickListener;
    /**
     * Screen size, read once in the constructor, that bounds the focus metering area.
     */
    private int mScreenWidth;
    private int mScreenHeight;

    private Context mContext;
    /**
     * Pixel threshold for swipes, for cancelling a pending tap, and for the double-tap stationary
     * check; this is distinct from TAP_SLOP_PX.
     */
    private int mTouchSlop;
    /**
     * lastTouchX and lastTouchY are assigned only on ACTION_DOWN here, so every distance measured
     * against them is measured from the down point.
     */
    private float downX, lastTouchX;
    private float downY, lastTouchY;
    private long touchDownTime;
    private long lastTouchUpTime;

    /**
     * Set when handleSlide recognizes a swipe and cleared on each ACTION_DOWN.
     */
    private boolean hasSwiped;

    /** 是否处在触摸中 */
    private boolean isTouching;
    private Handler mHandler;
    /**
     * The single tap waiting to fire; each newly scheduled tap removes the previous one, so at
     * most one is pending.
     */
    private Runnable pendingTapRunnable;

    public RecordPreviewContainer(Context context) {
        this(context, null);
    }

    public RecordPreviewContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordPreviewContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mTouchSlop = ViewConfiguration.get(mContext).getScaledPagingTouchSlop();
        // inflate attaches the layout to this view, so the lookups below need that layout to
        // contain both ids.
        View container = inflate(getContext(), ResourceIds.LayoutRes.ugc_record_preview_layout, this);

        previewLayout = (FrameLayout) container.findViewById(ResourceIds.IdRes.view_record_preview);
        focusCircleView = (FocusCircleView) container.findViewById(ResourceIds.IdRes.view_record_focus);
        mScreenWidth = ScreenUtils.getScreenWidth();
        mScreenHeight = ScreenUtils.getScreenHeight();
        // A Handler built without a Looper binds to the constructing thread's looper, so this view
        // must be created on a thread that has one.
        mHandler = new Handler();
    }

    /**
     * Creates the surface view lazily on the first call, adds it full size to the preview layout,
     * and returns that same instance on every later call.
     */
    public AspectGLSurfaceView getGLSurfaceView(String debugPhotoPath) {
        if (glSurfaceView == null) {
            glSurfaceView = new AspectGLSurfaceView(mContext);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.CENTER;
            previewLayout.addView(glSurfaceView, params);
            glSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    // The listener is read when the callback fires, so it may be set after the
                    // surface view is created; created reports true and destroyed reports false.
                    if (previewReadyListener != null) {
                        previewReadyListener.onPreviewReady(true);
                    }
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                    if (previewReadyListener != null) {
                        previewReadyListener.onPreviewReady(false);
                    }
                }
            });
        }
        return glSurfaceView;
    }

    public FocusCircleView getFocusView() {
        return focusCircleView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for every event keeps the MOVE and UP events of each gesture coming to
        // this view; the return value of handleTouchEvent is ignored.
        handleTouchEvent(event);
        return true;
    }

    private boolean handleTouchEvent(MotionEvent event) {
        // Masking strips the pointer index, so ACTION_POINTER_DOWN matches for any additional
        // finger.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_POINTER_DOWN: {
                touchMode = MODE_ZOOM;
                // The starting span is the baseline for the first zoom MOVE.
                lastSpan = getPointerSpan(event);
                return true;
            }
            case MotionEvent.ACTION_DOWN:
                hasSwiped = false;
                lastTouchX = downX = event.getX();
                lastTouchY = downY = event.getY();
                touchMode = MODE_IDLE;
                /** 两个动作时间间隔小于100,认定为两个动作，且两次间隔小于500 */
                long currentDownTime = System.currentTimeMillis();
                touchDownTime = currentDownTime;
                /** 设置是否处在触摸中 */
                isTouching = true;
                isDoubleTap = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                if (touchMode == MODE_ZOOM) {
                    // getPointerSpan reads pointer 1, so with fewer than two pointers the move is
                    // ignored.
                    if (event.getPointerCount() < 2) {
                        return false;
                    }
                    // Zoom proceeds only when no listener is set or interceptTouch returns true.
                    if (viewClickListener != null && !viewClickListener.interceptTouch(event)) {
                        return true;
                    }
                    float span = getPointerSpan(event);
                    // Example: the span grows from 200 to 235, so 35/10 = 3.5 truncates to step 3;
                    // from 200 to 207 the step is 0, so nothing is reported and small moves keep
                    // accumulating against the old baseline.
                    int step = (int) ((span - lastSpan) / ZOOM_SPAN_STEP);
                    if (step >= 1 || step <= -1) {
                        if (previewStateListener != null) {
                            isScaling = true;
                            previewStateListener.onZoom(event, step);
                            // The baseline jumps to the full span, so the leftover 5 px in the 235
                            // example is not carried into the next step.
                            lastSpan = span;
                        }
                    }
                } else if (Math.abs(lastTouchX - event.getX()) > mTouchSlop
                        || Math.abs(lastTouchY - event.getY()) > mTouchSlop) {
                    /** 一旦拖动超过最小距离，判定当前产生的是滑动手势，所以系统认识的「点击」手势 需要取消 */
                    cancelPendingTap();
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                long currentUpTime = System.currentTimeMillis();
                // Example: the press lasts 80 ms (under 100) and the previous up was 380 ms
                // earlier (under 500), so this up counts as a double tap.
                if (currentUpTime - touchDownTime < 100 && currentUpTime - lastTouchUpTime < 500) {
                    isDoubleTap = true;
                } else {
                    isDoubleTap = false;
                }

                // A gesture that zoomed, or was cancelled, yields neither a tap nor a swipe.
                if (!isScaling && (event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    /** 滑动事件拦截了，点击事件就不应该被触发 */
                    if (!handleSlide(event)) {
                        scheduleSingleTap(event);
                    } else {
                        cancelPendingTap();
                    }
                }
                // onZoomEnd fires once per zooming gesture, on either UP or CANCEL.
                if (previewStateListener != null && isScaling) {
                    isScaling = false;
                    previewStateListener.onZoomEnd();
                }
                // Recorded after zooms and cancels too, so these also start the 500 ms double-tap
                // window.
                lastTouchUpTime = currentUpTime;
                break;
            }
        }
        return true;
    }

    /**
     * @return true if consume touch
     */
    private boolean handleSlide(final MotionEvent event) {
        // A double tap that ends within the slop of its down point posts onLongPress 200 ms later
        // and returns true, so no single tap is scheduled for it.
        if (isDoubleTap) {
            if (Math.abs(downX - event.getX()) < mTouchSlop
                    && Math.abs(downY - event.getY()) < mTouchSlop) {
                /** 处理双击操作 */
                final MotionEvent tapEvent = MotionEvent.obtain(event);
                mHandler.postDelayed(new Runnable() {
                    public void run() {
                        if (viewClickListener != null && viewClickListener.interceptTouch(tapEvent)) {
                            viewClickListener.onLongPress(tapEvent, tapEvent.getRawX(), tapEvent.getRawY());
                        }
                    }
                }, 200);
                return true;
            }
        } else if (Math.abs(lastTouchX - event.getX()) > mTouchSlop
                && lastTouchX - event.getX() - SWIPE_DISTANCE_PX > Math.abs(lastTouchY - event.getY())) {
            /** 向左滑动 */
            hasSwiped = true;
            if (viewClickListener != null) {
                viewClickListener.onSwipeLeft(event);
                // Without a listener the swipe is not consumed and this returns false, though the
                // 30 px tap check in scheduleSingleTap still rejects long moves.
                return true;
            }
        } else if (Math.abs(lastTouchX - event.getX()) > mTouchSlop
                && event.getX() - lastTouchX - SWIPE_DISTANCE_PX > Math.abs(lastTouchY - event.getY())) {
            /** 向右滑动 */
            hasSwiped = true;
            if (viewClickListener != null) {
                viewClickListener.onSwipeRight(event);
                return true;
            }
        }
        return false;
    }

    private void scheduleSingleTap(final MotionEvent event) {
        // A tap needs an up within 30 px of the down point on both axes and must not be a double
        // tap.
        if (!isDoubleTap && isTouching
                && Math.abs(lastTouchX - event.getX()) < TAP_SLOP_PX
                && Math.abs(lastTouchY - event.getY()) < TAP_SLOP_PX) {
            mHandler.removeCallbacks(pendingTapRunnable);
            final MotionEvent tapEvent = MotionEvent.obtain(event);
            mHandler.postDelayed(pendingTapRunnable = new Runnable() {
                public void run() {
                    // Rechecked after 300 ms: if a second quick tap has meanwhile set isDoubleTap,
                    // or moved the down point 30 px or more on x, this tap is dropped.
                    if (!isDoubleTap && isTouching
                            && Math.abs(lastTouchX - tapEvent.getX()) < TAP_SLOP_PX) {
                        if (captureClickListener != null) {
                            captureClickListener.stopCountDownView();
                        }
                        if (viewClickListener != null) {
                            viewClickListener.onSingleTap(tapEvent);
                        }
                        // Focus runs after both tap callbacks, using the copied up event.
                        focusAt(tapEvent);
                    }
                }
            }, 300);
        }
    }

    /**
     * Acts only on ACTION_UP events that no listener vetoes through interceptTouch; returns true
     * on every path.
     */
    private boolean focusAt(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (viewClickListener == null || viewClickListener.interceptTouch(event)) {
                int x = (int) event.getX();
                int y = (int) event.getY();
                if (y > mScreenHeight) {
                    /** 点下方，屏蔽对焦 */
                    return true;
                }
                // Taps closer to the left edge than the ds64 dimension do not focus.
                if (x < ResourceUtils.getDimensionPixelSize(ResourceIds.DimenRes.ds64)) {
                    return true;
                }
                // 154 is half the side of a 308 x 308 metering square. The centre is clamped so
                // the square stays on screen: with a width of 1080, x = 100 becomes 154 and x =
                // 1000 becomes 926.
                int dist = 154;
                int areaX = MathUtils.clamp(x, dist, mScreenWidth - dist);
                int areaY = MathUtils.clamp(y, dist, mScreenHeight - dist);

                if (previewStateListener != null) {
                    previewStateListener.onFocus(event, 2 * dist, 2 * dist, areaX, areaY);
                }
                if (focusCircleView != null) {
                    int focusWidth = focusCircleView.getWidth();
                    int focusHeight = focusCircleView.getHeight();
                    // The circle is centred on the unclamped touch point and raised by the status
                    // bar height.
                    focusCircleView.setX(event.getX() - focusWidth / 2);
                    focusCircleView.setY(event.getY() - focusHeight / 2 - DisplayUtils.getStatusBarHeight());
                    focusCircleView.startFocus();
                }
            }
        }
        return true;
    }

    /**
     * Distance between pointers 0 and 1; a null event gives 0.
     */
    private float getPointerSpan(MotionEvent event) {
        if (event == null) {
            return 0;
        }
        double x = event.getX(0) - event.getX(1);
        double y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    private void cancelPendingTap() {
        mHandler.removeCallbacks(pendingTapRunnable);
    }

    /**
     * This setter is overloaded with the capture-screen version below, so passing a bare null
     * literal does not compile without a cast.
     */
    public void setOnPreviewStateChangedListener(OnPreviewStateChangedListener listener) {
        previewStateListener = listener;
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        viewClickListener = listener;
    }

    /** The capture screen's preview state: the preview surface is ready or gone. */
    public void setOnPreviewStateChangedListener(PreviewStateChangedListener listener) {
        previewReadyListener = listener;
    }

    /** The capture screen's preview clicks: a tap stops the countdown. */
    public void setOnViewClickListener(ViewClickListener listener) {
        captureClickListener = listener;
    }

    /**
     * Only onPreviewReady is called from this view.
     */
    public interface PreviewStateChangedListener {
        void onPreviewReady(boolean ready);

        void onPermissionStateChanged(int state);
    }

    /**
     * Only stopCountDownView is called from this view, when a single tap fires.
     */
    public interface ViewClickListener {
        void stopCountDownView();

        void requestPermissions();
    }

    public interface OnViewClickListener {

        void onSingleTap(MotionEvent event);

        void onSwipeLeft(MotionEvent event);

        void onSwipeRight(MotionEvent event);

        /**
         * Gates zooming, the double-tap callback and focusing; returning false during a zoom makes
         * that MOVE end early.
         */
        boolean interceptTouch(MotionEvent event);

        /**
         * Called on the double-tap path with the raw screen coordinates of the up event.
         */
        void onLongPress(MotionEvent event, float downX, float downY);

    }

    public interface OnPreviewStateChangedListener {

        /**
         * param event 当前的touch事件
         * param width 测光区域的宽
         * param height 测光区域的高
         * param centerX 测光中心点的x坐标
         * param centerY 测光中心点的y坐标
         */
        void onFocus(MotionEvent event, int width, int height, int centerX, int centerY);

        /**
         * Called once when a gesture that reported onZoom ends.
         */
        void onZoomEnd();

        /**
         * 传入-1和1，-2和2等整数值
         */
        void onZoom(MotionEvent event, int step);
    }
}
