/*
 * Shows a month picker and a day grid for choosing a date, starting from the month and day passed
 * in the intent. The month list is a horizontal row of twelve entries, and the day list is a
 * seven-column grid that updateDayCount grows or shrinks to fit the chosen month. Each entry is a
 * map holding its number and a selected or normal status. The click listeners change those
 * statuses in place and notify the affected rows. The day field is shared by the day listener and
 * updateDayCount, selectedMonth is used by the month listener, and month is read by both.
 */
package com.baidu.baike.activity.home.history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;

import butterknife.Bind;

import com.baidu.baike.R;
import com.baidu.kc.framework.base.BaseTitleActivity;
import com.baidu.baike.common.adapter.provider.ProviderAdapter;
import app.storage.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeCalenderActivity extends BaseTitleActivity {
    @Bind(R.id.date_month)
    RecyclerView mMonthRecyclerView;
    @Bind(R.id.date_day)
    RecyclerView mDayRecyclerView;
    @Bind(R.id.btn_back)
    ImageButton mBack;
    /**
     * Intent extra keys for the starting month and day; onCreate falls back to -1 when either is
     * absent.
     */
    public static final String EXTRA_MONTH = "month";
    public static final String EXTRA_DAY = "day";
    /**
     * Keys inside each item map: a DATA entry holds the 1-based number shown, and a STATUS entry
     * holds STATUS_SELECTED or STATUS_NORMAL.
     */
    public static final String EXTRA_MONTH_DATA = "monthData";
    public static final String EXTRA_MONTH_STATUS = "monthStatus";
    public static final String EXTRA_DAY_DATA = "dayData";
    public static final String EXTRA_DAY_STATUS = "dayStatus";
    public static final int STATUS_SELECTED = 1;
    public static final int STATUS_NORMAL = 0;

    ProviderAdapter<Map<String, Integer>> monthAdapter;
    ProviderAdapter<Map<String, Integer>> dayAdapter;
    //传入的月份
    int month;
    //点击月份
    int selectedMonth;
    /**
     * Currently selected day number, which is also its cell index plus one; day clicks overwrite
     * it and updateDayCount reads it.
     */
    int day;
    private int lastSelectedDay;
    //屏幕宽度
    int screenWidth;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_calender);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.common_white));
        Intent intent = getIntent();
        if (intent != null) {
            this.month = intent.getIntExtra(EXTRA_MONTH, -1);
            this.day = intent.getIntExtra(EXTRA_DAY, -1);
            // The picker opens with the passed month already selected.
            this.selectedMonth = this.month;
        }
        // Order matters here: screenWidth must be set before initMonthList builds its provider,
        // and initDayList must run before initMonthList, because initMonthList calls
        // updateDayCount, which reads dayAdapter.
        initScreenWidth();
        initTitle();
        initDayList();
        initMonthList();
        initBack();
    }

    /**
     * 初始化标题
     */
    private void initTitle() {
        setTitleText(getResources().getString(R.string.history_calender_title));
        setRightVisible(false);
    }

    /**
     * 初始化返回键
     */
    private void initBack() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 月份列表
     */
    private void initMonthList() {
        HomeCalenderMonthProvider homeCalenderMonthProvider = new HomeCalenderMonthProvider(
                screenWidth);
        monthAdapter = new ProviderAdapter<>();
        monthAdapter.register(homeCalenderMonthProvider);
        //使用RecyclerView 横向滚动
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mMonthRecyclerView.setLayoutManager(linearLayoutManager);
        mMonthRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mMonthRecyclerView.setAdapter(monthAdapter);
        monthAdapter.replaceItems(createMonthData());
        // Item index is month - 1, so month 5 scrolls to position 3, which holds month 4, bringing
        // the month before the passed one into view.
        mMonthRecyclerView.scrollToPosition(month - 2);
        // Trims or extends the 29 starting day cells to the passed month and marks the current day
        // selected, since the month being shown is the passed one.
        updateDayCount(month);
        //点击月份事件
        homeCalenderMonthProvider.setListener(new HomeCalenderMonthProvider.OnMonthClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Items are months 1 to 12 in order, so position p holds month p + 1, and a
                // month's entry sits at index month - 1.
                Map<String, Integer> map = monthAdapter.getItems().get(position);
                int monthText = map.get(EXTRA_MONTH_DATA);
                if (monthText == selectedMonth) {
                    return;
                }
                // The range check skips resetting the old entry when no valid month was selected,
                // for example the -1 default.
                int oldSelected = selectedMonth;
                selectedMonth = monthText;
                if (oldSelected >= 1 && oldSelected <= monthAdapter.getItems().size()) {
                    monthAdapter.getItems().get(oldSelected - 1).put(EXTRA_MONTH_STATUS, STATUS_NORMAL);
                }
                map.put(EXTRA_MONTH_STATUS, STATUS_SELECTED);
                lastSelectedDay = month;
                // Resizes the day grid for the new month; the current day is marked selected only
                // when the new month equals the passed month and is unmarked otherwise.
                updateDayCount(monthText);
                monthAdapter.notifyItemChanged(oldSelected - 1);
                monthAdapter.notifyItemChanged(selectedMonth - 1);
            }
        });
    }

    /**
     * 天数列表
     */
    private void initDayList() {
        HomeCalenderDayProvider homeCalenderDayProvider = new HomeCalenderDayProvider();
        dayAdapter = new ProviderAdapter<>();
        dayAdapter.register(homeCalenderDayProvider);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 7);
        mDayRecyclerView.addItemDecoration(new DayItemDecoration(this));
        mDayRecyclerView.setLayoutManager(gridLayoutManager);
        mDayRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mDayRecyclerView.setAdapter(dayAdapter);
        dayAdapter.replaceItems(createDayData());
        //天数列表的点击事件
        homeCalenderDayProvider.setListener(new HomeCalenderDayProvider.OnDayClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Map<String, Integer> map = dayAdapter.getItems().get(position);
                int day = map.get(EXTRA_DAY_DATA);
                // Clicking the day that is already selected does nothing.
                if (day == HomeCalenderActivity.this.day) {
                    return;
                }
                // Day d sits at index d - 1, so the previous cell is cleared by that index; a
                // previous value outside the list, such as -1, skips the reset.
                int oldSelected = HomeCalenderActivity.this.day;
                HomeCalenderActivity.this.day = day;
                List<Map<String, Integer>> items = dayAdapter.getItems();
                if (oldSelected >= 1 && oldSelected <= items.size()) {
                    items.get(oldSelected - 1).put(EXTRA_DAY_STATUS, STATUS_NORMAL);
                }
                map.put(EXTRA_DAY_STATUS, STATUS_SELECTED);
                dayAdapter.notifyItemChanged(day - 1);
                dayAdapter.notifyItemChanged(oldSelected - 1);
            }
        });
    }

    /**
     * 月份列表数据
     */
    private List<Map<String, Integer>> createMonthData() {
        List<Map<String, Integer>> list = new ArrayList<Map<String, Integer>>();
        for (int i = 1; i <= 12; i++) {
            Map<String, Integer> map = new HashMap<String, Integer>();
            map.put(EXTRA_MONTH_DATA, i);
            if ((month != -1) && (month == i)) {
                map.put(EXTRA_MONTH_STATUS, 1);
            } else {
                map.put(EXTRA_MONTH_STATUS, 0);
            }
            list.add(map);
        }
        return list;
    }

    /**
     * 天数列表数据
     */
    private List<Map<String, Integer>> createDayData() {
        List<Map<String, Integer>> list = new ArrayList<Map<String, Integer>>();
        // Starts with 29 days, the count used here for February; updateDayCount then adds or
        // removes cells to match the month.
        for (int i = 1; i <= 29; i++) {
            Map<String, Integer> map = new HashMap<String, Integer>();
            map.put(EXTRA_DAY_DATA, i);
            map.put(EXTRA_DAY_STATUS, 0);
            list.add(map);
        }
        return list;
    }

    /**
     * 更改天数
     */
    private void updateDayCount(int newMonth) {
        // Month lengths are 31, 30, or 29 for February regardless of year; any value outside 1 to
        // 12 leaves newDays at 0, so every cell is removed.
        int newDays = 0;
        if ((newMonth == 1) || (newMonth == 3) || (newMonth == 5) || (newMonth == 7) || (newMonth
                == 8)
                || (newMonth == 10) || (newMonth == 12)) {
            newDays = 31;
        } else if ((newMonth == 4) || (newMonth == 6) || (newMonth == 9) || (newMonth == 11)) {
            newDays = 30;
        } else if (newMonth == 2) {
            newDays = 29;
        }
        List<Map<String, Integer>> dayList = dayAdapter.getItems();
        int oldDays = dayList.size();
        // Example: going from 29 cells to month 1 appends days 30 and 31 and reports 2 insertions
        // starting at position 29.
        if (oldDays < newDays) {
            //增加天数item
            int len = oldDays + 1;
            for (int i = len; i <= newDays; i++) {
                Map<String, Integer> map = new HashMap<String, Integer>();
                map.put(EXTRA_DAY_DATA, i);
                map.put(EXTRA_DAY_STATUS, 0);
                dayList.add(map);
            }
            dayAdapter.notifyItemRangeInserted(oldDays, newDays - oldDays);
        } else if (oldDays > newDays) {
            //移除天数item
            for (int i = oldDays; i > newDays; i--) {
                int p = dayList.size();
                dayList.remove(p - 1);
                dayAdapter.notifyItemRemoved(p - 1);
            }
        }
        //更新天数item状态
        if (day >= 1 && day <= newDays) {
            //点击月份和传入月份相同时选中当日，否则取消选中
            Map<String, Integer> map = dayAdapter.getItems().get(day - 1);
            if (month == newMonth) {
                map.put(EXTRA_DAY_STATUS, 1);
            } else {
                map.put(EXTRA_DAY_STATUS, 0);
            }
            dayAdapter.notifyItemChanged(day - 1);
        }
    }

    /**
     * Reads the display width in pixels; the month provider gives each entry a third of it.
     */
    public void initScreenWidth() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
    }

    /**
     * Builds the intent that onCreate reads; month and day are 1-based.
     */
    public static Intent createIntent(Context context, int month, int day) {
        Intent intent = new Intent(context, HomeCalenderActivity.class);
        intent.putExtra(EXTRA_MONTH, month);
        intent.putExtra(EXTRA_DAY, day);
        return intent;
    }
}
