/*
 * Highlights one day in the day list after a delay. The fragment's selectDate posts it when that
 * day's row had no view holder yet; if the holder is still missing when this runs, nothing is
 * highlighted.
 */
package app.todayhistory.observer;

import app.history.calendar.DayAdapter;

public class HighlightDayTask implements Runnable {
    private final TodayHistoryFragment owner;
    private final int position;
    public HighlightDayTask(TodayHistoryFragment owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void run() {
        DayAdapter.DayViewHolder holder = (DayAdapter.DayViewHolder) owner.viewBinding().eventList.findViewHolderForAdapterPosition(position);

        if (holder != null) {
            TodayHistoryUtils.setDaySelected(holder.dayText, true);
        }
    }
}
