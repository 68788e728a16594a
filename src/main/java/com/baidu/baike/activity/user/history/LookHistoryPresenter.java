package com.baidu.baike.activity.user.history;

import com.baidu.baike.common.activity.BasePresenter;
import com.baidu.baike.common.net.BrowseHistoryList;
import com.baidu.kc.network.ErrorCode;

/**
 * Pages through the user's browse history (wikiapp/user/getbrowsehistory) and deletes one record
 * or all of them (api/wikiapp/delbrowsehistory).
 */
public class LookHistoryPresenter extends BasePresenter<HistoryView> {

    public LookHistoryPresenter(HistoryView view) {
        super(view);
    }

    /** init: the first page, shown in place of the list; otherwise a page added below. */
    public void loadHistory(int page, long size, final boolean init) {
        request(api().getBrowseHistory(page, size), result -> {
            if (init) {
                mView.onHistoryLoaded(ErrorCode.SUCCESS, result);
            } else {
                mView.onMoreHistoryLoaded(ErrorCode.SUCCESS, result);
            }
        }, code -> {
            if (init) {
                mView.onHistoryLoaded(code, null);
            } else {
                mView.onMoreHistoryLoaded(code, null);
            }
        });
    }

    public void deleteHistory(BrowseHistoryList.BrowseHistory item, final int position) {
        request(api().delBrowseHistory(item.id, 0),
                result -> mView.onHistoryDeleted(ErrorCode.SUCCESS, position, 0),
                code -> mView.onHistoryDeleted(code, position, 0));
    }

    public void clearHistory() {
        request(api().delBrowseHistory("", 1),
                result -> mView.onHistoryDeleted(ErrorCode.SUCCESS, 0, 1),
                code -> mView.onHistoryDeleted(code, 0, 1));
    }
}
