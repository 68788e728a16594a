/*
 * Callback contract for a finished today-history load, receiving the HomeTodayHistoryV1 result
 * together with an ErrorCode.
 */
package app.todayhistory.observer;

import app.ui.base.ActivityObserver;

import com.baidu.kc.network.ErrorCode;
import com.baidu.kc.network.HomeTodayHistoryV1;

public interface HistoryLoadCallback extends ActivityObserver {
    void onHistoryLoaded(HomeTodayHistoryV1 homeTodayHistoryV1, ErrorCode errorCode);
}
