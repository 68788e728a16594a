/*
 * Follows the pager. On each page selection it turns the page into a day index and updates the
 * month label. When the pager comes to rest, it scrolls the day list to that day and moves the
 * highlight. The page list has a copy of the last day at the front and a copy of the first day at
 * the end. Landing on either copy jumps silently to the real page, so paging wraps around the
 * year.
 */
package app.todayhistory.observer;

import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

/**
 * 每次切换页面时，更新日列表选中项。
 */
public class DatePageChangeListener extends ViewPager2.OnPageChangeCallback {
    private final TodayHistoryFragment owner;
    private final List pages;
    public DatePageChangeListener(TodayHistoryFragment owner, List pages) {
        this.owner = owner;
        this.pages = pages;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
        // 0 is ViewPager2's idle scroll state.
        if (state == 0) {
            // Equal values mean the day list and highlight already match the page, for example
            // after a day-list scroll or a month-calendar tap.
            if (owner.selectedPosition == owner.selectedIndex) {
                return;
            }

            if (owner.pagerPosition == 0) {
                // Page 0 is the copy of 31 December. With 365 days there are 367 pages, so this
                // jumps to page 365 and scrolls the list to day 364.
                owner.viewBinding().pager.setCurrentItem(pages.size() - 2, false);
                owner.layoutManager.scrollToPosition(owner.monthDays.size() - 1);
            }
            else if (owner.pagerPosition == pages.size() - 1) {
                // The last page is the copy of 1 January, so the pager jumps to page 1 and the
                // list scrolls to day 0.
                owner.viewBinding().pager.setCurrentItem(1, false);
                owner.scrollToDay(0);
            }
            else {
                owner.scrollToDay(owner.selectedPosition);
            }

            owner.selectDateFromOutside(owner.selectedPosition, true);

            owner.selectDateFromOutside(owner.selectedIndex, false);

            //更新选中项
            owner.selectedIndex = owner.selectedPosition;
        }
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);

        // Removes the leading copy page. Page 0 gives -1 and the last page gives monthDays.size();
        // the range check below skips both, so the label is not set from a copy page.
        owner.selectedPosition = position - 1;

        owner.pagerPosition = position;

        if (owner.monthDays != null &&
                    owner.monthDays.size() > 0 &&
                    owner.selectedPosition >= 0 &&
                    owner.monthDays.size() > owner.selectedPosition) {
            owner.setDateLabelFromOutside(owner.monthDays.get(owner.selectedPosition).first);
        }
    }
}
