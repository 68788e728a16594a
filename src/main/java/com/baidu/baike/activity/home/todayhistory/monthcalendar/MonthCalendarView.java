/*
 * Builds a month picker: a tab row linked to a ViewPager2 whose pages come from MonthPagerAdapter,
 * covered by a mask view whose touch handler reads the current date range. init inflates the
 * layout and wires the mask. setup must run next to count each month's days for the given year,
 * create the adapter, attach the tabs and jump to the selected month. updateDateRange replaces the
 * range later and relies on setup having created the adapter.
 */
package com.baidu.baike.activity.home.todayhistory.monthcalendar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.baidu.baike.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import monthcalendar.MonthPagerAdapter;

public class MonthCalendarView extends FrameLayout {

    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    public View maskView;

    public MonthPagerAdapter adapter;
    public Pair<String, String> dateRange;

    public Context context;
    public FragmentActivity activity;
    public List<Integer> daysPerMonth;

    public MonthCalendarView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public MonthCalendarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MonthCalendarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MonthCalendarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_month_calendar, this, false);
        tabLayout = view.findViewById(R.id.month_calendar_tab_layout);
        viewPager = view.findViewById(R.id.month_calendar_view_pager);
        maskView = view.findViewById(R.id.mask_view);

        // The listener keeps this view, so it reads whatever dateRange holds when the mask is
        // touched, not the value it had here.
        maskView.setOnTouchListener(new TouchListener(this));

        // The layout is inflated without attaching, so these params make the content fill this
        // frame whatever sizes the XML gives.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        view.setLayoutParams(layoutParams);

        addView(view);
    }

    public void setup(FragmentActivity activity, String[] dates) {
        this.activity = activity;
        // dates[0] is parsed as the year, dates[1] is later parsed as a one-based month, and
        // dates[2] stays as text.
        dateRange = new Pair<>(dates[1], dates[2]);

        Calendar calendar = Calendar.getInstance();
        daysPerMonth = new ArrayList<>();
        for(int i = 0; i < 12; i++) {
            // The day is pinned to 1 so the month cannot roll over from today's day; in a leap
            // year, index 1 yields 29.
            calendar.set(Integer.parseInt(dates[0]), i, 1);
            int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            daysPerMonth.add(days);
        }

        adapter = new MonthPagerAdapter(this.activity, daysPerMonth, dateRange);
        viewPager.setAdapter(adapter);
        new TabLayoutMediator(tabLayout, viewPager, new TabConfigurator(this)).attach();
        // Deferred until the tab layout has been laid out, so the scroll position applies to the
        // attached tabs.
        tabLayout.post(() -> scrollToSelectedMonth());
    }

    public void updateDateRange(@NotNull String[] dates) {
        this.dateRange = new Pair<>(dates[1], dates[2]);
        adapter.setDateSelection(dateRange);
        scrollToSelectedMonth();
    }

    private void scrollToSelectedMonth() {
        // Months are one-based while tabs and pages are zero-based, so a first value of "3"
        // selects index 2 with no animation.
        tabLayout.setScrollPosition(Integer.parseInt(dateRange.first) - 1, 0, false);
        viewPager.setCurrentItem(Integer.parseInt(dateRange.first) - 1, false);
    }
}
