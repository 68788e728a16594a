package app.todayhistory.observer;

import android.util.Pair;

import androidx.lifecycle.Observer;

import com.baidu.kc.network.ErrorCode;
import com.baidu.kc.network.HomeTodayHistoryV1;

/**
 * Hands each loaded day to TodayHistoryDetailFragment.onHistoryResult.
 */
public final class HistoryResultObserver implements Observer<Pair<ErrorCode, HomeTodayHistoryV1>> {
    public final TodayHistoryDetailFragment fragment;

    public HistoryResultObserver(TodayHistoryDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Pair<ErrorCode, HomeTodayHistoryV1> result) {
        fragment.onHistoryResult(result);
    }
}
