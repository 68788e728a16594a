/*
 * Runnable that, when run, passes its held MonthCalendarView to the static
 * MonthCalendarView.refreshScroll, so that call can be handed to anything accepting a Runnable.
 */
package monthcalendar;

import com.baidu.baike.activity.home.todayhistory.monthcalendar.MonthCalendarView;

public final class CalendarRefreshTask implements Runnable {

    public MonthCalendarView calendarView;

    public CalendarRefreshTask(MonthCalendarView calendarView) {
        this.calendarView = calendarView;
    }

    @Override
    public final void run() {
        MonthCalendarView.refreshScroll(calendarView);
    }
}
