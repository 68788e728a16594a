package com.baidu.baike.activity.user.message;

import android.view.View;

/**
 * A tap on the empty message list: it refreshes the list.
 */
public class AdapterEmptyListener implements View.OnClickListener {
    private final MessageListActivity mActivity;

    public AdapterEmptyListener(MessageListActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onClick(View v) {
        mActivity.mRecyclerView.refresh();
    }
}
