/*
 * Shows the list of events that happened on a chosen day of the year. onCreate sets the layout,
 * then initView finds the list and attaches a header that holds the date label and the date-picker
 * button. The millisecond timestamp in the "history_today_date" extra is split into month and day,
 * and updateDate turns them into the yyyyMMdd dateParam. loadData, an override of the loading base
 * activity, creates the LemmaManager and the adapter over historyItems, then calls loadHistory to
 * send the request for dateParam.
 */
package com.baidu.baike.index;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.baidu.baike.R;
import com.baidu.baike.base.ui.LoadingSlidingActivity;
import com.baidu.baike.common.util.TypeConversionUtil;
import com.baidu.baike.lemma.LemmaManager;
import com.baidu.baike.index.model.HistoryTodayItem;
import com.baidu.baike.index.model.HistoryTodayResponse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 历史上的今天 Activity
 */

public class HistoryTodayActivity extends LoadingSlidingActivity {

    private ListView historyList;
    private TextView dateView;
    HistoryTodayAdapter adapter;
    ArrayList<HistoryTodayItem> historyItems;

    private String dateParam = ""; // yyyyMMdd格式

    /**
     * Receives the parsed response; the activity itself is passed to doRequest as the error
     * listener.
     */
    private Response.Listener<HistoryTodayResponse> responseListener = new HistoryTodayListener(this);

    /**
     * Takes a zero-based Calendar month and a day of month. The year is always the current one,
     * not the year of the timestamp: month 8, day 5 gives "09" and "05", so dateParam is the
     * current year followed by "0905".
     */
    final void updateDate(int month, int day) {
        String realMonth = "";
        // Months 0 to 8 become 1 to 9 and need a leading zero; month 9 and up are already two
        // digits.
        if(month < 9) {
            realMonth= "0"+ (month+1);
        }else {
            realMonth = ""+ (month+1);
        }
        String realDay = "";
        if(day < 10) {
            realDay = "0"+ (day);
        }else {
            realDay = ""+ (day);
        }
        dateParam = ""+Calendar.getInstance().get(Calendar.YEAR) +  realMonth + realDay;
        // Guards calls made before initView has found the header label; onCreate calls initView
        // first.
        if (null != dateView) {
            dateView.setText((month + 1)+ "月" + day + "日");
        }
    }

    /**
     * manager is cast here, so loadData must already have assigned the day-in-history request (LemmaManager).
     */
    final void loadHistory() {
        
        ((LemmaManager)manager).doRequest(responseListener, this, dateParam);
        toggleLoading();
    }

    @Override
    protected final void loadData() {
        // Must be assigned before loadHistory, which casts manager to LemmaManager.
        manager = new LemmaManager();
        
        historyItems = new ArrayList<HistoryTodayItem>();
        // The adapter keeps a reference to historyItems, so later changes to that list show after
        // a notify.
        adapter = new HistoryTodayAdapter(this, historyItems);
        historyList.setAdapter(adapter);
        com.baidu.mobstat.StatService.onEvent(this, "historyPv", "historyPv");
        loadHistory();
    }

    @Override
    protected final void onEmptyClick() {
        // A null adapter means loadData has not run yet, which counts the same as an empty list.
        if (adapter == null || adapter.getCount() == 0) {
            showEmptyView();
        } else {
            hideEmptyView();
        }

    }

    @Override
    protected void initView() {
        historyList = (ListView) this.findViewById(R.id.history_today_listView);
        ((TextView) findViewById(R.id.bar_title)).setText(R.string.main_lishi);
        // The header is inflated with no parent so it can be handed to addHeaderView; it is added
        // before loadData calls setAdapter.
        View view = LayoutInflater.from(this).inflate(R.layout.header_history_today, null);
        dateView = (TextView) view.findViewById(R.id.history_tab_date_textview);
        view.findViewById(R.id.history_tab_date_imageview).setOnClickListener(new HistoryTodayDateClickListener(
                this));
        historyList.addHeaderView(view);
        super.initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_today);
        initView();
        // The extra is epoch milliseconds held as a string.
        long longTime = TypeConversionUtil.str2Long(getIntent()
                                                            .getStringExtra("history_today_date"));
        Date date = new Date(longTime);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        updateDate(calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

    }

}
