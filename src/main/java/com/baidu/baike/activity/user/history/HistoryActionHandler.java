package com.baidu.baike.activity.user.history;

import com.baidu.baike.common.net.BrowseHistoryList;

/**
 * A long press on a record offers to delete it; a tap opens the page (ItemClickListener does).
 */
public class HistoryActionHandler implements LookHistoryProvider.HistoryActionListener {
    private final LookHistoryActivity mActivity;

    public HistoryActionHandler(LookHistoryActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onItemLongClick(int index, BrowseHistoryList.BrowseHistory item) {
        mActivity.showDeleteDialog(index, item);
    }

    @Override
    public void onItemClick(int index, BrowseHistoryList.BrowseHistory item) {
    }
}
