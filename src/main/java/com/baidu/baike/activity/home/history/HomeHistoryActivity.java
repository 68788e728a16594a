/*
 * Lists historical events for the date passed in the intent, with that date and a calendar button
 * in a list header and a share bottom bar below. Loading goes through the presenter: loadData
 * requests data for the derived date key, and the presenter answers through onHistoryLoaded, which
 * fills the list or shows the empty or error state. A new intent reuses the screen by re-reading
 * the date, refreshing the share target and loading again.
 */
package com.baidu.baike.activity.home.history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.baidu.baike.R;
import com.baidu.baike.activity.user.history.HistoryManager;
import com.baidu.baike.common.activity.BasePresenter;
import com.baidu.kc.framework.base.BaseTitleActivity;
import com.baidu.kc.network.ErrorCode;
import com.baidu.baike.common.net.HomeHistoryList;
import com.baidu.baike.common.adapter.provider.ProviderAdapter;
import com.baidu.baike.common.share.ShareEvent;
import app.storage.StatusBarUtil;
import app.storage.StringUtils;
import com.baidu.baike.common.web.WebBottomBar;
import com.baidu.baike.common.widget.recycleview.BKRecyclerView;
import com.umeng.socialize.UMShareAPI;

public class HomeHistoryActivity extends BaseTitleActivity  implements HistoryLoadListener{
    private static final String EXTRA_TIME = "time";
    /**
     * The date text from the intent fills %s to build the shared link.
     */
    private static final String ITEM_URL_FORMAT =
            "https://wapbaike.baidu.com/item/%s";
    @Bind(R.id.recycler_view)
    BKRecyclerView mRecyclerView;
    @Bind(R.id.layout_content)
    RelativeLayout mContentView;
    @Bind(R.id.web_bottom_bar)
    WebBottomBar mBottomBar;
    private ProviderAdapter<HomeHistoryList.HomeHistoryModel> adapter;
    /**
     * Date text from the intent, shown in the header and used in the share link and title.
     */
    String time;
    /**
     * Key derived from time by StringUtils.toDateKey; it is the value passed to the requests and
     * saved to history.
     */
    String year;
    private View headerView;
    private TextView dateText;
    boolean loaded;
    private ImageButton calendarButton;
    /**
     * Built with this activity, which implements HistoryLoadListener; createPresenter hands out
     * this same instance.
     */
    HomeHistoryPresenter presenter = new HomeHistoryPresenter(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(null);
        setContentView(R.layout.activity_home_history);
        // The intent is read before the views are set up because updateShareInfo inside initViews
        // needs time; loadData runs last because it writes to the header's date text.
        readIntent(getIntent());
        StatusBarUtil.setColor(this, getResources().getColor(R.color.common_white));
        initViews();
        loadData();
    }

    private void readIntent(Intent intent) {
        time = intent.getStringExtra(EXTRA_TIME);
        year = StringUtils.toDateKey(time);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The share info is rebuilt from the new date before loading, so sharing matches what is
        // shown.
        readIntent(intent);
        updateShareInfo();
        loadData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the Umeng share SDK so that share flows can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void initViews() {
        updateShareInfo();
        setTitleText(getResources().getString(R.string.history_title));
        setRightVisible(false);
        // initHeader must come before initRecycler, which adds headerView, and before
        // bindCalendarClick, which uses calendarButton.
        initHeader();
        initRecycler();
        bindCalendarClick();
        mBottomBar.setParentLayout(mContentView);
        mBottomBar.initActions();
        mBottomBar.updateActions();
        mBottomBar.setActionCallback(new BottomBarActionCallback(this));
    }

    private void initHeader() {
        // Inflated without a parent because the list adds it as a header view.
        headerView = LayoutInflater.from(this).inflate(R.layout.layout_home_history_header, null);
        dateText = (TextView) headerView.findViewById(R.id.text_date);
        calendarButton = (ImageButton) headerView.findViewById(R.id.btn_calender);
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // Paging and pull to refresh are off, so the list is filled by one load per date.
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.addHeaderView(headerView);
        mRecyclerView.setLayoutManager(manager);
        HomeHistoryProvider provider = new HomeHistoryProvider();
        adapter = new ProviderAdapter<>();
        adapter.register(provider);
        adapter.setErrorListener(new ErrorRetryClickListener(this));
        adapter.setEmptyListener(new EmptyRetryClickListener(this));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnScrollListener(new BottomBarScrollListener(this));
        provider.setListener(new HistoryDateClickListener(this));
    }

    private void requestHistory(String date) {
        presenter.request(1005, date, "", new HistoryRequestListener(this),
                new HistoryErrorListener(this));
    }

    final void loadData() {
        showLoading();
        // Both presenter calls use the derived key; code 1005 is the same value passed to
        // HistoryManager on a successful load.
        requestHistory(year);
        presenter.loadHistory(year);
        dateText.setText(time);
    }

    private void updateShareInfo() {
        String url = String.format(ITEM_URL_FORMAT, time);
        String title = getResources().getString(R.string.history_title) + "," + time;
        mBottomBar.setShareEvent(new ShareEvent(url, title, title, ""));
    }

    private void bindCalendarClick() {
        calendarButton.setOnClickListener(new CalendarClickListener(this));
    }

    @Override
    public BasePresenter createPresenter() {
        return presenter;
    }

    public static Intent createIntent(Context context, String time) {
        Intent intent = new Intent(context, HomeHistoryActivity.class);
        intent.putExtra(EXTRA_TIME, time);
        return intent;
    }

    @Override
    public void onHistoryLoaded(final HomeHistoryList data, ErrorCode code) {
        showContent();
        // Only a successful load with at least one entry replaces the list and records the date
        // through HistoryManager; a null or empty list shows the empty state, and any other code
        // shows the error state.
        if (code == ErrorCode.SUCCESS) {
            if ((data.list != null) && (data.list.size() > 0)) {
                adapter.replaceItems(data.list);
                adapter.notifyDataSetChanged();
                HistoryManager.saveHistory(1005, year, "");
            } else {
                //空
                adapter.showEmpty();
            }
        } else {
            //错误
            adapter.showError();
        }
    }
}
