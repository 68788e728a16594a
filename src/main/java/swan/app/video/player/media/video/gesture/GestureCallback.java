package swan.app.video.player.media.video.gesture;

import android.view.MotionEvent;

import com.baidu.swan.videoplayer.media.video.view.MediaGestureMode;

/**
 * 手势识别结果的回调，由 GestureLayoutHelper 分发；返回值决定事件是否被消费
 */
public interface GestureCallback {

    boolean onDown(MotionEvent e);

    boolean dispatchSingleTap(MotionEvent e);

    boolean onDoubleTap(MotionEvent e);

    /**
     * 横向滑动：firstEvent 为按下事件，(startX, startY) 为按下位置
     */
    boolean onFastForwardScroll(MotionEvent firstEvent, MotionEvent currentEvent, float startX, float startY);

    boolean onBrightnessScroll(MotionEvent firstEvent, MotionEvent currentEvent, float startX, float startY);

    boolean onVolumeScroll(MotionEvent firstEvent, MotionEvent currentEvent, float startX, float startY);

    /**
     * 手指抬起或手势取消时，告知本次手势的类型
     */
    boolean onGestureEnd(MotionEvent e, MediaGestureMode gestureMode);
}
