package swan.app.video.player.media.video.gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.baidu.swan.videoplayer.media.video.view.MediaGestureMode;

/**
 * 手势识别：按下、单击、双击交给回调；第一次滑动定下本次手势的类型（横向为快进，竖向在左半边为亮度、
 * 右半边为音量），其后的滑动都按这个类型分发，抬起或取消时告知手势结束
 */
public class GestureLayoutHelper {

    private final GestureDetector detector;
    private GestureCallback callback;
    private int viewWidth;
    private MediaGestureMode gestureMode = MediaGestureMode.NONE;

    public GestureLayoutHelper(Context context) {
        detector = new GestureDetector(context, new GestureListener());
    }

    public void setGestureCallback(GestureCallback callback) {
        this.callback = callback;
    }

    /**
     * 区分左右半边所用的视图宽度
     */
    public void setViewWidth(int width) {
        viewWidth = width;
    }

    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = detector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (gestureMode != MediaGestureMode.NONE) {
                handled = callback.onGestureEnd(event, gestureMode);
            }
            gestureMode = MediaGestureMode.NONE;
        }
        return handled;
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            gestureMode = MediaGestureMode.NONE;
            return callback.onDown(e);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            return callback.dispatchSingleTap(e);
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return callback.onDoubleTap(e);
        }

        @Override
        public boolean onScroll(MotionEvent first, MotionEvent current, float distanceX, float distanceY) {
            if (first == null) {
                return false;
            }
            if (gestureMode == MediaGestureMode.NONE) {
                float deltaX = current.getX() - first.getX();
                float deltaY = current.getY() - first.getY();
                if (Math.abs(deltaX) > Math.abs(deltaY)) {
                    gestureMode = MediaGestureMode.FAST_FORWARD;
                } else {
                    gestureMode = first.getX() < viewWidth / 2f ? MediaGestureMode.BRIGHTNESS : MediaGestureMode.VOLUME;
                }
            }
            switch (gestureMode) {
                case FAST_FORWARD:
                    return callback.onFastForwardScroll(first, current, first.getX(), first.getY());
                case BRIGHTNESS:
                    return callback.onBrightnessScroll(first, current, first.getX(), first.getY());
                default:
                    return callback.onVolumeScroll(first, current, first.getX(), first.getY());
            }
        }
    }
}
