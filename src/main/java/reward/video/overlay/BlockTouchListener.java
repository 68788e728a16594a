/*
 * Consumes every touch event it receives, so touches on the overlay's reward layout that no child
 * handles go no further to the views behind it.
 */
package reward.video.overlay;

import android.view.MotionEvent;
import android.view.View;

/**
 * 阻止底层布局响应点击事件的监听器
 */
class BlockTouchListener implements View.OnTouchListener {
    private final RewardVideoOverlay overlay;

    BlockTouchListener(RewardVideoOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
