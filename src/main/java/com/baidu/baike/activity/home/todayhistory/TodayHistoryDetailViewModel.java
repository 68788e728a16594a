package com.baidu.baike.activity.home.todayhistory;

import android.app.Application;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.baidu.kc.framework.base.BaseModel;
import com.baidu.kc.framework.base.BaseViewModel;
import com.baidu.kc.network.ErrorCode;
import com.baidu.kc.network.HomeTodayHistoryV1;

import app.livedata.SingleLiveEvent;
import app.todayhistory.observer.HistoryLoadCallback;
import app.todayhistory.observer.TodayHistoryLoader;

/**
 * One day's page of today in history: loads the day's events (monthDay as "MMdd") and hands the
 * answer to the page.
 */
public class TodayHistoryDetailViewModel extends BaseViewModel<BaseModel> implements HistoryLoadCallback {
    public String monthDay;
    /** The page's own events (hides BaseViewModel's, which the framework reads through getUiEvents()). */
    public HistoryEvents uiEvents = new HistoryEvents();

    private final TodayHistoryLoader loader = new TodayHistoryLoader(this);

    public TodayHistoryDetailViewModel(@NonNull Application application) {
        super(application);
    }

    public void requestHistory() {
        loader.loadHistory(monthDay);
    }

    @Override
    public void onHistoryLoaded(HomeTodayHistoryV1 history, ErrorCode errorCode) {
        uiEvents.historyData.setValue(new Pair<>(errorCode, history));
    }

    public static class HistoryEvents {
        public SingleLiveEvent<Pair<ErrorCode, HomeTodayHistoryV1>> historyData = new SingleLiveEvent<>();
    }
}
