package com.baidu.baike.activity.user.history;

import com.baidu.baike.common.net.BrowseHistoryList;
import com.baidu.kc.network.ErrorCode;

/**
 * What LookHistoryPresenter hands to the browse-history screen.
 */
public interface HistoryView {
    void onHistoryLoaded(ErrorCode result, BrowseHistoryList page);

    void onMoreHistoryLoaded(ErrorCode result, BrowseHistoryList page);

    /** deleteMode 1: all history was deleted; 0: the row at position. */
    void onHistoryDeleted(ErrorCode result, int position, int deleteMode);
}
