/*
 * Shows the events of one month-day in a list below a summary header. newInstance stores the
 * month-day in the arguments. initData copies it into the view model, builds the list, shows the
 * loading view and sends the request. The result observed on uiEvents.historyData is turned by
 * onHistoryResult into the header, the rows, and either the content view or the error view. The
 * empty and error views retry by repeating the same loading-and-request pair.
 */
package app.todayhistory.observer;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.baidu.baike.R;
import com.baidu.baike.activity.home.todayhistory.TodayHistoryDetailViewModel;
import com.baidu.baike.activity.home.todayhistory.TodayHistoryHeaderLayout;
import com.baidu.kc.framework.base.BaseFragment;
import com.baidu.kc.network.ErrorCode;
import com.baidu.kc.network.HistoryEvents;
import com.baidu.kc.network.HomeTodayHistoryV1;
import com.baidu.kc.widget.recyclerview.adapter.VSRecyclerAdapter;

import app.databinding.TodayHistoryDetailBinding;

import java.util.ArrayList;
import java.util.List;

public class TodayHistoryDetailFragment
        extends BaseFragment<TodayHistoryDetailBinding, TodayHistoryDetailViewModel> {
    public static final String KEY_MONTH_DAY = "key_param_month_day";

    public VSRecyclerAdapter<HistoryItemViewModel> adapter = new VSRecyclerAdapter<>();

    public TodayHistoryHeaderLayout headerLayout;

    public static TodayHistoryDetailFragment newInstance(String monthDay) {
        TodayHistoryDetailFragment fragment = new TodayHistoryDetailFragment();

        Bundle args = new Bundle();
        args.putString(KEY_MONTH_DAY, monthDay);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        Bundle args = getArguments();
        if (args != null) {
            // Without arguments, monthDay keeps whatever value the view model already holds, and
            // the request still runs.
            viewModel.monthDay = args.getString(KEY_MONTH_DAY);
        }
        // Views are built before the request so that headerLayout and the adapter exist when a
        // result arrives.
        initViews();

        showLoadingView();
        viewModel.requestHistory();
    }

    @Override
    public void initViewObservable() {
        viewModel.uiEvents.historyData.observe(this, new HistoryResultObserver(this));
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_today_history_detail;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    private void initViews() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        adapter.register(new TodayHistoryItemAdapter());
        headerLayout = new TodayHistoryHeaderLayout(getContext());
        binding.recyclerView.addHeaderView(headerLayout);
        // Pull-to-refresh is off. Load-more is enabled but told there is nothing more, and the
        // footer is a LoadingFooterView.
        binding.recyclerView.setPullRefreshEnabled(false);
        binding.recyclerView.setLoadingMoreEnabled(true);
        binding.recyclerView.setHasMore(false);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setRefreshFooter(new LoadingFooterView(getContext()));
    }

    @Override
    public void onEmptyViewClicked() {
        showLoadingView();
        viewModel.requestHistory();
    }

    @Override
    public void onErrorViewClicked() {
        showLoadingView();
        viewModel.requestHistory();
    }

    public void onHistoryResult(Pair<ErrorCode, HomeTodayHistoryV1> result) {
        ErrorCode error = result.first;
        HomeTodayHistoryV1 history = result.second;

        // Any non-SUCCESS code, or a SUCCESS with no body, falls through to the error view.
        if (error == ErrorCode.SUCCESS && history != null) {
            headerLayout.setHistory(history.fieldValue);

            List<HistoryItemViewModel> items = new ArrayList<>();
            // Builds one row view model per event, in the order received.
            // history.fieldValue.events is read without a null check. An empty list still reaches
            // showContentView, leaving only the header.
            for (int i = 0; i < history.fieldValue.events.size(); i++) {
                HistoryEvents event = history.fieldValue.events.get(i);
                items.add(new HistoryItemViewModel(getContext(), event));
            }
            adapter.replaceItems(items);

            showContentView();
        } else {
            showErrorView();
        }
    }
}
