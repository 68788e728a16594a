/*
 * Shows one year of days as a horizontal day list above a pager, with a month calendar that can be
 * shown or hidden. The date comes from the "key_param_date" argument as year-month-day; initParam
 * splits it, and initData parses the parts. Every day of the year is built once into monthDays.
 * The list shows the days directly, while the pager adds a wrap copy at each end, so day index i
 * is page i + 1. The listeners and tasks in this package read and write the public fields
 * selectedPosition, selectedIndex, pagerPosition, pendingScroll and the scroll flags, which serve
 * as their shared state.
 */
package app.todayhistory.observer;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.baike.R;
import com.baidu.baike.activity.home.todayhistory.TodayHistoryViewModel;
import com.baidu.kc.framework.base.BaseFragment;
import app.rxbus.ThreadMode;
import com.baidu.kc.widget.recyclerview.adapter.VSRecyclerAdapter;

import app.analytics.AnalyticsLogger;
import app.databinding.TodayHistoryFragmentBinding;
import app.history.calendar.DayAdapter;
import app.rxbus.RxBus;
import app.rxbus.Subscribe;
import app.storage.DensityUtils;
import app.storage.StatusBarUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TodayHistoryFragment extends BaseFragment<TodayHistoryFragmentBinding, TodayHistoryViewModel> {

    public static final String DATE_PARAM_KEY = "key_param_date";

    // Width of one day item in the horizontal day list, in dp
    public static final int DAY_ITEM_WIDTH_DP = 47;

    /**
     * Holds one (month, day) string pair per day without leading zeros, for example ("2", "29") in
     * a leap year. The list index equals day of year minus 1.
     */
    public List<Pair<String, String>> monthDays;

    /**
     * Both hold the argument split on "-", for example "2024-03-05" gives ["2024", "03", "05"].
     * selectedDateParts is later rewritten with the chosen month and day for the month calendar.
     */
    public String[] dateParts, selectedDateParts;

    /**
     * selectedPosition is the day index the pager points at. pagerPosition is the raw page,
     * including the two copy pages.
     */
    public int selectedPosition, pagerPosition;

    /**
     * Holds the day whose highlight is currently shown. Handlers use it to clear the old highlight
     * before they overwrite it.
     */
    public int selectedIndex;
    public Calendar calendar;

    /**
     * Set when scrollToPositionSmooth jumps forward, and consumed by
     * CalendarScrollListener.onScrolled to finish the left alignment.
     */
    public boolean pendingScroll = false;

    public LinearLayoutManager layoutManager;

    public VSRecyclerAdapter<Pair<String, String>> recyclerAdapter;

    public TodayHistoryPagerAdapter pagerAdapter;

    public long resumeTimeMillis = 0;

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_today_history;
    }

    @Override
    public void initData() {
        super.initData();

        binding.headerLayout.setOnTouchListener(new TouchConsumer(this));

        viewModel.loadGuideState();

        calendar = Calendar.getInstance();
        // Calendar months are zero-based, so "03" becomes 2.
        calendar.set(Integer.parseInt(dateParts[0]), Integer.parseInt(dateParts[1]) - 1, Integer.parseInt(dateParts[2]));

        setDateLabel(dateParts[1]);

        monthDays = buildMonthDays();

        selectedPosition = calendar.get(Calendar.DAY_OF_YEAR) - 1;

        // Both fields start on the argument date, so the first idle pager callback sees no pending
        // change.
        selectedIndex = calendar.get(Calendar.DAY_OF_YEAR) - 1;

        setupRecycler();

        setupPager();

        setupHeader();

        binding.pager.postDelayed(new ScrollToTodayTask(this), 100);
    }

    @Override
    public void initParam() {
        Bundle arguments = getArguments();

        if (arguments != null) {

            String date = arguments.getString(DATE_PARAM_KEY);

            if (!TextUtils.isEmpty(date)) {
                dateParts = date.split("-");
                selectedDateParts = date.split("-");
            }
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        viewModel.caches.first.observe(this, new ToggleVisibilityObserver(this));
        viewModel.caches.second.observe(this, new CloseEventObserver(this));
        viewModel.caches.third.observe(this, new HideOverlayObserver(this));
    }

    /**
     * Handles a day tapped in the month calendar, delivered by RxBus on the main thread. The
     * calendar is hidden first. The title is parsed as the month number (1-based) and the
     * description as the day of the month.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void monthCalendarClick(HistoryItem item) {
        applyTheme(true);

        Calendar instance = Calendar.getInstance();
        instance.set(Integer.parseInt(dateParts[0]), Integer.parseInt(item.getTitle()) - 1, Integer.parseInt(item.getDescription()));

        // Tapping the already selected day only hides the calendar.
        if (instance.get(Calendar.DAY_OF_YEAR) - 1 == selectedPosition) {
            return;
        }
        //滚动日期列表
        scrollToPositionSmooth(instance.get(Calendar.DAY_OF_YEAR) - 1);

        //直接切换，不平滑滚动
        binding.pager.setCurrentItem(instance.get(Calendar.DAY_OF_YEAR), false);

        selectDate(instance.get(Calendar.DAY_OF_YEAR) - 1, true);

        // The new day is highlighted before the old one is cleared, and selectedIndex still names
        // the old day here because it is updated only afterwards.
        selectDate(selectedIndex, false);

        selectedPosition = instance.get(Calendar.DAY_OF_YEAR) - 1;
        selectedIndex = instance.get(Calendar.DAY_OF_YEAR) - 1;
    }


    public void onCloseEvent(Object obj) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public void hideOverlay(Object obj) {
        binding.headerLayout.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        RxBus.getInstance().unregister(this);
    }

    /**
     * These flags start true, so the first idle stop of the day list is handled.
     * CalendarScrollListener updates them.
     */
    public boolean isDragScrollable = true;

    public boolean isSettleScrollable = true;

    public boolean isIdleScrollable = true;

    /**
     * Gives the helper classes in this package access to the views.
     */
    public TodayHistoryFragmentBinding viewBinding() {
        return binding;
    }

    public void scrollToDay(int position) {
        scrollToPositionSmooth(position);
    }

    public void selectDateFromOutside(int position, boolean select) {
        selectDate(position, select);
    }

    public void setDateLabelFromOutside(String month) {
        setDateLabel(month);
    }

    private List<Pair<String, String>> buildMonthDays() {
        List<Pair<String, String>> temp = new ArrayList<>();

        Calendar calendar = Calendar.getInstance();

        //build all days
        for (int i = 0; i < 12; i++) {
            // Sets day 1 of each month in the argument year and asks for that month's real length.
            // February gives 29 in a leap year, so the list has 366 entries then and 365
            // otherwise.
            calendar.set(Integer.parseInt(dateParts[0]), i, 1);
            int dayNumber = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int j = 0; j < dayNumber; j++) {
                temp.add(new Pair<>("" + (i + 1), "" + (j + 1)));
            }
        }
        return temp;
    }

    private void setupRecycler() {
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.eventList.setLayoutManager(layoutManager);
        binding.eventList.setHasMore(false);
        binding.eventList.setPullRefreshEnabled(false);
        binding.eventList.setLoadingMoreEnabled(false);

        recyclerAdapter = new VSRecyclerAdapter<>();
        recyclerAdapter.replaceItems(monthDays);
        // DayAdapter receives the starting day so the first bind can show it as selected.
        DayAdapter dayAdapter = new DayAdapter(selectedPosition, new ItemCallback(this));
        recyclerAdapter.register(dayAdapter);

        binding.eventList.setAdapter(recyclerAdapter);

        binding.eventList.addOnScrollListener(new CalendarScrollListener(this));
    }

    private void setupHeader() {
        binding.monthCalendar.setup(getActivity(), selectedDateParts);
    }

    private void setupPager() {

        //add one head and one foot.
        List<Pair<String, String>> items = new ArrayList<>();

        items.addAll(monthDays);

        // The pages are [last day, every day, first day], so 365 days become 367 pages.
        // DatePageChangeListener uses the two copies to wrap around.
        items.add(0, monthDays.get(monthDays.size() - 1));

        items.add(monthDays.get(0));

        pagerAdapter = new TodayHistoryPagerAdapter(this, items);

        binding.pager.setAdapter(pagerAdapter);
        binding.pager.registerOnPageChangeCallback(new DatePageChangeListener(this, items));
    }

    private void adjustLayoutSize() {
        binding.divider.post(new LayoutAdjustTask(this));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adjustLayoutSize();
        // Registered with each new view and unregistered in onDestroyView, since the handlers use binding.
        RxBus.getInstance().register(this);
    }

    private void updateSelectedDate() {
        // Copies the chosen month and day into selectedDateParts and rebuilds the month calendar,
        // so it opens on the current day.
        selectedDateParts[1] = monthDays.get(selectedPosition).first;
        selectedDateParts[2] = monthDays.get(selectedPosition).second;
        setDateLabel(monthDays.get(selectedPosition).first);
        binding.monthCalendar.setup(getActivity(), selectedDateParts);
    }

    private void setDateLabel(String month) {
        // Pads a one-digit month, for example "3" becomes "03". Two-digit input passes unchanged.
        if (month.length() == 1) {
            month = "0" + month;
        }
        binding.yearView.setText(month);
    }

    public void onToggleVisibility(Object obj) {
        // If the calendar is visible now, it is hidden; otherwise it is shown. The selected date
        // is then pushed into it.
        final boolean hidden = binding.monthCalendar.getVisibility() == View.VISIBLE;
        applyTheme(hidden);
        updateSelectedDate();
    }

    public void onDateSelected(HistoryItem day) {
        // The value of day.getYear() is used as the list index of the tapped day.
        scrollToPositionSmooth(day.getYear());

        selectDate(day.getYear(), true);

        selectDate(selectedIndex, false);

        binding.pager.post(new NextDayRunnable(this, day));

        selectedIndex = day.getYear();
        selectedPosition = day.getYear();
    }

    private void selectDate(int year, boolean select) {
        if (select) {
            // The selection is also recorded in the DayAdapter static, so rows bound later can
            // show it.
            DayAdapter.selectedDay = year;
        }

        DayAdapter.DayViewHolder holder = (DayAdapter.DayViewHolder) binding.eventList.findViewHolderForAdapterPosition(year);

        // When the row being selected is not laid out, the list scrolls to it and the highlight is
        // applied 100 ms later by HighlightDayTask. Clearing a row that is not laid out does
        // nothing here.
        if (select && holder == null) {
            binding.eventList.scrollToPosition(year);
            binding.eventList.postDelayed(new HighlightDayTask(this, year), 100);
        } else {
            if (holder != null) {
                TodayHistoryUtils.setDaySelected(holder.dayText, select);
            }
        }
    }

    private void applyTheme(boolean hidden) {
        binding.monthCalendar.setVisibility(hidden ? View.GONE : View.VISIBLE);
        // true gives a transparent status bar, transparent bars and white icons and text. false
        // gives white bars with dark icons and text.
        if (hidden) {
            StatusBarUtil.setTransparentMode(getActivity());
            binding.divider.setBackgroundColor(getResources().getColor(R.color.transparent));
            binding.toolbarLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
            ImageViewCompat.setImageTintList(binding.backButton, AppCompatResources.getColorStateList(getContext(), R.color.white));
            ImageViewCompat.setImageTintList(binding.todayButton, AppCompatResources.getColorStateList(getContext(), R.color.white));
            binding.emptyView.setTextColor(getResources().getColor(R.color.white));
        } else {
            StatusBarUtil.setWhiteMode(getActivity());
            binding.divider.setBackgroundColor(getResources().getColor(R.color.white));
            binding.toolbarLayout.setBackgroundColor(getResources().getColor(R.color.white));
            ImageViewCompat.setImageTintList(binding.backButton, AppCompatResources.getColorStateList(getContext(), R.color.black));
            ImageViewCompat.setImageTintList(binding.todayButton, AppCompatResources.getColorStateList(getContext(), R.color.common_color_333333));
            binding.emptyView.setTextColor(getResources().getColor(R.color.black));
        }
    }

    /**
     * Brings a day toward the left edge of the list. A day at or before the first visible one gets
     * a plain scrollToPosition. A day already on screen is moved by its left offset. A later day
     * is jumped to with offset 0, and pendingScroll asks onScrolled to align it again.
     */
    private void scrollToPositionSmooth(int position) {
        if (getContext() == null) {
            return;
        }
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

        // Counts how many 47 dp items fit across the list. For example, 1080 px at density 3 gives
        // 141 px per item, so 7 items.
        int visibleCount = binding.eventList.getWidth() / DensityUtils.dipToPx(getContext(), DAY_ITEM_WIDTH_DP);

        if (position <= firstVisibleItem) {
            binding.eventList.scrollToPosition(position);
        } else if (position <= lastVisibleItem) {
            //Only one screen data
            if (visibleCount >= (monthDays.size() - 1 - firstVisibleItem)) {
                layoutManager.scrollToPositionWithOffset(position, 0);
            } else {
                // The child index is the position minus the first visible index, and its left edge
                // is the pixel distance to scroll.
                int top = binding.eventList.getChildAt(position - firstVisibleItem).getLeft();

                binding.eventList.smoothScrollBy(top, 0);
            }
        } else {
            layoutManager.scrollToPositionWithOffset(position, 0);

            // Another alignment is requested only if more than a screenful of days follows the
            // target.
            if (visibleCount < (monthDays.size() - 1 - position)) {
                pendingScroll = true;
            }
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        // Logs the milliseconds since the last onResume as the page's visible time.
        AnalyticsLogger.EventTracker.logPageTiming("todayinhistory_detail", System.currentTimeMillis() - resumeTimeMillis);
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeTimeMillis = System.currentTimeMillis();
    }
}
