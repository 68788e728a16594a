package com.baidu.baike.activity.home.todayhistory.monthcalendar;

import android.view.MotionEvent;
import android.view.View;

import app.rxbus.RxBus;
import app.todayhistory.observer.HistoryItem;

public class TouchListener implements View.OnTouchListener {
    private final MonthCalendarView calendarView;

    public TouchListener(MonthCalendarView calendarView) {
        this.calendarView = calendarView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Runs for every touch event; only the first event of a gesture posts an item. Returning true keeps
        // the events from the views under the mask.
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return true;
        }
        HistoryItem historyItem = new HistoryItem();
        historyItem.setTitle(calendarView.dateRange.first);
        historyItem.setDescription(calendarView.dateRange.second);
        RxBus rxBus = RxBus.getInstance();
        rxBus.post(historyItem);
        return true;
    }
}
