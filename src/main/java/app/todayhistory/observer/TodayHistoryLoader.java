/*
 * Fetches the month-day history through HttpHelper and reports the outcome to a single
 * HistoryLoadCallback. handleHistory passes the value with SUCCESS, and handleError passes null
 * with COMMON_ERR.
 */
package app.todayhistory.observer;

import com.baidu.kc.network.ApiException;
import com.baidu.kc.network.ErrorCode;
import com.baidu.kc.network.HomeTodayHistoryV1;
import com.baidu.kc.network.HttpHelper;

import app.ui.base.ViewRequestBinder;

public class TodayHistoryLoader extends ViewRequestBinder {
    public HistoryLoadCallback listener;

    public TodayHistoryLoader(HistoryLoadCallback listener) {
        this.listener = listener;
    }

    public void loadHistory(String monthDay) {
        requestNoResult(HttpHelper.api().homeTodayHistoryV1(monthDay),
                new HistoryLoadConsumer(this),
                new HistoryErrorConsumer(this));
    }

    public void handleHistory(HomeTodayHistoryV1 value) throws Throwable {
        listener.onHistoryLoaded(value, ErrorCode.SUCCESS);
    }

    public void handleError(ApiException e) throws Throwable {
        // The ApiException's details are dropped, so callers see only the generic error code.
        listener.onHistoryLoaded(null, ErrorCode.COMMON_ERR);
    }
}
