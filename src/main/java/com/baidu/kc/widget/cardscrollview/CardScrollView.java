/*
 * A RecyclerView that pages one card at a time and drives card animations from the total
 * horizontal distance scrolled. The constructor attaches three helpers. A CardItemDecoration
 * spaces the items and reports their measured size back through onItemSizeChanged. A
 * CardPagerSnapHelper snaps to a page and reports page changes. A PageScrollListener adds each
 * horizontal dx to scrollOffset and posts a CardScrollRunnable, and updatePageProgress turns that
 * offset into a page index and fraction for the PageTransformer. Flings are capped at
 * maxFlingVelocity on both axes.
 */
package com.baidu.kc.widget.cardscrollview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.cardlist.CardItemDecoration;
import app.ui.cardlist.CardScrollRunnable;
import app.ui.cardlist.PageTransformer;

import com.baidu.kc.widget.NestingRecyclerView;

/**
 * 卡片式分页滚动列表
 */
public class CardScrollView extends NestingRecyclerView implements CardItemDecoration.SizeListener {

    private CardItemDecoration itemDecoration;
    private OnPageSelectedListener pageSelectedListener;
    private OnItemSizeMeasuredListener itemSizeListener;
    /**
     * Absolute cap applied by clampFling to both fling axes; it stays 1000 unless
     * setMaxFlingVelocity changes it.
     */
    private int maxFlingVelocity = 1000;
    private boolean initialized;
    /**
     * Item count to scroll after the next size report; any negative value, including the initial
     * NO_POSITION, means nothing is pending.
     */
    private int pendingScrollPosition = NO_POSITION;

    /**
     * Last position sent to pageSelectedListener, kept so that repeated snaps to the same page
     * notify only once.
     */
    private int currentPage = NO_POSITION;
    /**
     * 累计的滚动偏移量
     */
    private int scrollOffset = 0;

    // 动画管理者
    private PageTransformer animManager;

    public CardScrollView(Context context) {
        this(context, null);
    }

    public CardScrollView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardScrollView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        itemDecoration = new CardItemDecoration();
        // The decoration calls back into onItemSizeChanged when it measures a card, which is how
        // the size listener and the pending scroll learn the item width.
        itemDecoration.setSizeListener(this);
        // 添加间距装饰对象
        addItemDecoration(itemDecoration);
        // 添加分页效果
        PagerSnapHelper pageSnap = new CardPagerSnapHelper();
        pageSnap.attachToRecyclerView(this);
        addOnScrollListener(new PageScrollListener());
    }

    public CardScrollView setItemSpacing(int itemSpacing, int edgeSpacing) {
        // Only the spacing is chosen here; the ratio and selected position on the decoration are
        // overwritten with -1.
        return setItemLayout(itemSpacing, edgeSpacing, -1.0f, -1);
    }

    public CardScrollView setItemLayout(int itemSpacing, int edgeSpacing, float ratio,
                                        int selectedPosition) {
        itemDecoration.itemSpacing = itemSpacing;
        itemDecoration.edgeSpacing = edgeSpacing;
        itemDecoration.ratio = ratio;
        itemDecoration.selectedPosition = selectedPosition;
        return this;
    }

    public CardScrollView setMaxFlingVelocity(@IntRange(from = 0) int maxFlingVelocity) {
        this.maxFlingVelocity = maxFlingVelocity;
        return this;
    }

    private int clampFling(int velocity) {
        // Keeps the sign and caps the magnitude: with the default 1000, 3000 becomes 1000, -3000
        // becomes -1000 and 0 stays 0.
        if (velocity > 0) {
            return Math.min(velocity, maxFlingVelocity);
        }

        return Math.max(velocity, -maxFlingVelocity);
    }

    /**
     * 限制初始滑动速度
     */
    @Override
    public boolean fling(int velocityX, int velocityY) {
        velocityX = clampFling(velocityX);
        velocityY = clampFling(velocityY);
        return super.fling(velocityX, velocityY);
    }

    /**
     * 获取滚动方向
     */
    public int getOrientation() {
        // A missing layout manager also fails this check and throws.
        if (!(getLayoutManager() instanceof LinearLayoutManager)) {
            throw new RuntimeException("请设置LayoutManager为LinearLayoutManager");
        }

        // GridLayoutManager extends LinearLayoutManager, so it passes the first check and needs
        // its own rejection.
        if (getLayoutManager() instanceof GridLayoutManager) {
            throw new RuntimeException("请设置LayoutManager为LinearLayoutManager");
        }
        return ((LinearLayoutManager) getLayoutManager()).getOrientation();
    }

    /**
     * 修改初始偏移量
     */
    public void initTouchSlop() {
        // Adds one edge gap plus two item gaps to the running offset, e.g. edgeSpacing 20 and
        // itemSpacing 10 add 40, and every later page and progress value is computed from the
        // shifted sum.
        scrollOffset += itemDecoration.edgeSpacing + (itemDecoration.itemSpacing * 2);
    }

    public void setAnimManager(PageTransformer animManager) {
        this.animManager = animManager;
    }

    public void setOnItemSizeMeasured(OnItemSizeMeasuredListener itemSizeListener) {
        this.itemSizeListener = itemSizeListener;
    }

    public void setOnPageSelectedListener(OnPageSelectedListener pageSelectedListener) {
        this.pageSelectedListener = pageSelectedListener;
    }

    @Override
    public void onItemSizeChanged(int w, int h, int oldw, int oldh) {
        if (itemSizeListener != null) {
            // h is not passed on; the listener receives the new width and both old dimensions.
            itemSizeListener.onItemSizeMeasured(w, oldw, oldh);
        }
        if (pendingScrollPosition < 0) {
            return;
        }
        // Position 0 jumps without animation; other positions scroll by whole item widths, e.g. 2
        // with w 300 scrolls 600 pixels, and the vertical branch also uses the width.
        if (pendingScrollPosition == 0) {
            scrollToPosition(0);
        } else {
            if (getOrientation() == OrientationHelper.HORIZONTAL) {
                smoothScrollBy(pendingScrollPosition * w, 0);
            } else {
                smoothScrollBy(0, pendingScrollPosition * w);
            }
        }
        // Cleared so the request runs once rather than on every later size change.
        pendingScrollPosition = NO_POSITION;
    }

    /**
     * 累加滚动偏移量，并在下一帧更新滚动进度
     *
     * @param scroll 当前滚动的偏移量
     */
    private void scrollByOffset(RecyclerView recyclerView, int scroll) {
        // Only horizontal dx reaches here, so scrollOffset is a running pixel sum that moves up or
        // down with the sign of dx.
        scrollOffset += scroll;
        CardScrollRunnable runnable = new CardScrollRunnable(this, recyclerView);
        recyclerView.post(runnable);
    }

    /**
     * 更新page滚动的进度
     */
    public void updatePageProgress(RecyclerView recyclerView) {
        // The integer part is the page and the fraction is the progress toward the next one:
        // scrollOffset 450 with itemWidth 300 gives rate 1.5, page 1, progress 0.5.
        float rate = (float) scrollOffset / itemDecoration.itemWidth;
        int page = (int) rate;
        float pageProgress = rate - page;

        if (animManager != null) {
            animManager.applyTransform(recyclerView, page, pageProgress);
        }

        // The flag is set even when scrollToFirstItem returns early for an empty adapter, so the
        // first scroll and offset shift are tried only once.
        if (!initialized) {
            scrollToFirstItem();
            initialized = true;
        }
    }

    private void scrollToFirstItem() {
        // With no items there is neither a scroll nor an offset shift.
        if (getAdapter().getItemCount() <= 0) {
            return;
        }
        smoothScrollToPosition(0);
        initTouchSlop();
    }

    public class PageScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Vertical scrolls leave scrollOffset unchanged, and getOrientation throws here unless
            // the layout manager is a plain LinearLayoutManager.
            if (getOrientation() == OrientationHelper.HORIZONTAL) {
                scrollByOffset(recyclerView, dx);
            }
        }
    }

    /**
     * Notified when the item size has been measured.
     */
    public interface OnItemSizeMeasuredListener {
        void onItemSizeMeasured(int width, int oldw, int oldh);
    }

    public interface OnPageSelectedListener {
        /**
         * The selected page has changed to the specified position.
         */
        void onPageSelected(int position);
    }

    /**
     * SnapHelper calls findTargetSnapPosition while handling a fling, so a page change is reported
     * when a fling picks its target; a slow drag that settles without a fling does not notify.
     */
    public class CardPagerSnapHelper extends PagerSnapHelper {
        @Override
        public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX,
                                          int velocityY) {
            int position = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
            // The listener fires only when the target differs from the last reported page.
            if (currentPage != position) {
                currentPage = position;
                if (pageSelectedListener != null) {
                    pageSelectedListener.onPageSelected(currentPage);
                }
            }
            return position;
        }
    }

}
