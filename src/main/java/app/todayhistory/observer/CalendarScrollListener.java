/*
 * Keeps the horizontal day list and the pager in step. When a drag or fling of the day list comes
 * to rest, the first fully visible day becomes the selected day and the pager jumps to the
 * matching page. After a forward jump made by the fragment's scrollToPositionSmooth, onScrolled
 * finishes moving the selected day to the left edge. Whether the list could still scroll right is
 * stored in the fragment at drag, settle and idle, and these three flags decide whether an idle
 * stop changes the selection.
 */
package app.todayhistory.observer;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class CalendarScrollListener extends RecyclerView.OnScrollListener {
    private final TodayHistoryFragment owner;
    public CalendarScrollListener(TodayHistoryFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            owner.isIdleScrollable = recyclerView.canScrollHorizontally(1);

            // If the list could not scroll further right at drag, at settle or at rest, the stop
            // leaves the current selection as it is.
            if (!owner.isDragScrollable && !owner.isSettleScrollable && !owner.isIdleScrollable) {
                return;
            }
            int firstItem = owner.layoutManager.findFirstCompletelyVisibleItemPosition();

            // If the resting first day is already highlighted, there is nothing to move.
            if (firstItem == owner.selectedIndex) {
                return;
            }

            // The pager has one extra page in front, so day index i is page i + 1; for example,
            // day 0 (1 January) is page 1.
            owner.viewBinding().pager.setCurrentItem(firstItem + 1, false);

            owner.selectDateFromOutside(firstItem, true);

            // This runs after the new day is highlighted and while selectedIndex still holds the
            // previous day, so the old highlight is cleared before the field is overwritten below.
            owner.selectDateFromOutside(owner.selectedIndex, false);

            // Both fields now name the same day, so the idle check in DatePageChangeListener finds
            // nothing pending.
            owner.selectedPosition = firstItem;

            owner.selectedIndex = firstItem;

        } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
            owner.isSettleScrollable = recyclerView.canScrollHorizontally(1);

        } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            owner.isDragScrollable = recyclerView.canScrollHorizontally(1);
        }
    }

    /**
     * Finishes a pending alignment by scrolling the selected day to the left edge.
     */
    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // The flag is cleared first, so the alignment runs at most once per request from
        // scrollToPositionSmooth.
        if (owner.pendingScroll) {
            owner.pendingScroll = false;
            // getChildAt counts only laid-out rows, so the adapter position is turned into a child
            // index by subtracting the first visible position. The child is used only when the
            // check below puts it in range.
            View child = recyclerView.getChildAt(owner.selectedPosition - owner.layoutManager.findFirstVisibleItemPosition());

            if (owner.selectedPosition - owner.layoutManager.findFirstVisibleItemPosition() >= 0 &&
                        owner.selectedPosition - owner.layoutManager.findFirstVisibleItemPosition() < recyclerView.getChildCount()) {
                recyclerView.smoothScrollBy(child.getLeft(), 0);
            }
        }
    }
}
