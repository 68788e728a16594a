package com.baidu.eureka.page.user;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

/**
 * 修复CoordinatorLayout嵌套滑动存在的问题
 */
public class FixAppBarLayoutBehavior extends AppBarLayout.Behavior {

    public FixAppBarLayoutBehavior() {
        super();
    }

    // The edge check gets dyUnconsumed after the parent has handled the scroll (javac makes the
    // View-typed bridge that CoordinatorLayout calls).
    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout abl, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, abl, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        stopNestedScrollAtEdge(dyUnconsumed, abl, target, type);
    }

    public FixAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout abl, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, abl, target, dx, dy, consumed, type);
        //快速滑动到边缘时需要停止
        stopNestedScrollAtEdge(dy, abl, target, type);
    }

    /**
     * Only non-touch (fling) scrolls are checked; touch drags are never stopped here. The fling is
     * stopped when the offset equals 0 while dy is negative, or equals -getTotalScrollRange() while dy is
     * positive.
     */
    private void stopNestedScrollAtEdge(int dy, @NonNull AppBarLayout abl, @NonNull View target, int type) {
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            int currentOffset = getTopAndBottomOffset();
            //表示在顶部快速向下滑 或者在底部快速向上滑
            boolean fastDown = dy < 0 && currentOffset == 0;
            // For example, with a total scroll range of 300, this is true only when b() is -300
            // and dy > 0.
            boolean fastUp = dy > 0 && currentOffset == -abl.getTotalScrollRange();
            if (fastDown || fastUp) {
                ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH);
            }
        }
    }
}
