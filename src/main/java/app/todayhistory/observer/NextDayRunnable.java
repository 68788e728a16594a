/*
 * Posted work that jumps the fragment's pager to the page after the cursor item's getYear() value,
 * without a smooth-scroll animation.
 */
package app.todayhistory.observer;

import app.databinding.TodayHistoryFragmentBinding;

public class NextDayRunnable implements Runnable {
    public TodayHistoryFragment owner;
    public HistoryItem cursor;

    public NextDayRunnable(TodayHistoryFragment owner, HistoryItem item) {
        this.owner = owner;
        this.cursor = item;
    }

    @Override
    public void run() {
        TodayHistoryFragmentBinding binding =
                owner.binding;
        binding.pager.setCurrentItem(cursor.getYear() + 1, false);
    }
}
