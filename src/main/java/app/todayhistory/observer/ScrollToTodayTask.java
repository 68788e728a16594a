/*
 * Moves the day list and the pager to the fragment's calendar date. It is posted with a delay from
 * initData so the views are laid out first. Day of year 1 is list index 0 and page 1, because page
 * 0 is the wrap copy.
 */
package app.todayhistory.observer;

import java.util.Calendar;

public class ScrollToTodayTask implements Runnable {
    private final TodayHistoryFragment owner;
    public ScrollToTodayTask(TodayHistoryFragment owner) {
        this.owner = owner;
    }
    @Override
    public void run() {
        owner.scrollToDay(owner.calendar.get(Calendar.DAY_OF_YEAR) - 1);
        owner.viewBinding().pager.setCurrentItem(owner.calendar.get(Calendar.DAY_OF_YEAR), false);
    }
}
