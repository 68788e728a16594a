/*
 * Labels each month tab from its zero-based position, so position 0 gets "1月" and position 11 gets
 * "12月", matching the twelve pages MonthCalendarView builds.
 */
package com.baidu.baike.activity.home.todayhistory.monthcalendar;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    private final MonthCalendarView calendarView;

    public TabConfigurator(MonthCalendarView calendarView) {
        this.calendarView = calendarView;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int i) {
        tab.setText((i + 1) + "月");
    }
}
