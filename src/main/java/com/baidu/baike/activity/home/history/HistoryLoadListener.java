package com.baidu.baike.activity.home.history;

import com.baidu.baike.common.net.HomeHistoryList;
import com.baidu.kc.network.ErrorCode;

/**
 * Receives the events of one day of the history page, or the ErrorCode of a failed load (data is
 * then null).
 */
public interface HistoryLoadListener {
    void onHistoryLoaded(HomeHistoryList data, ErrorCode code);
}
