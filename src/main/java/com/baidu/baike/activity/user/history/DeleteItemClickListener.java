package com.baidu.baike.activity.user.history;

import com.baidu.baike.common.net.BrowseHistoryList;
import com.baidu.baike.common.widget.dialog.DialogBuilderHolder;

/**
 * The delete entry of a record's menu: it asks the server to delete the record.
 */
public class DeleteItemClickListener implements DialogBuilderHolder.OnItemClickListener {
    private final LookHistoryActivity mActivity;
    private final BrowseHistoryList.BrowseHistory mItem;
    private final int mPosition;

    public DeleteItemClickListener(LookHistoryActivity activity, BrowseHistoryList.BrowseHistory item, int position) {
        mActivity = activity;
        mItem = item;
        mPosition = position;
    }

    @Override
    public void onItemClick(int index) {
        mActivity.mPresenter.deleteHistory(mItem, mPosition);
    }
}
