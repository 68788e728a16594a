/*
 * Extends PagerSnapHelper to remember the target position from each fling calculation so callers
 * can read it later.
 */
package app.video.feed;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 记录 PagerSnapHelper 最近一次计算出的目标位置
 */

public class SnapPositionHelper extends PagerSnapHelper {

    /**
     * -1 before any fling; also holds -1 (NO_POSITION) when no target is found.
     */
    public int lastSnapPosition = -1;

    public int getLastSnapPosition(){
        return lastSnapPosition;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {

        lastSnapPosition = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);

        return lastSnapPosition;
    }

}
