package com.baidu.baike.activity.user.message;

import android.view.View;

/**
 * The retry of the message list when it failed to load: it refreshes the list.
 */
public class AdapterEventListener implements View.OnClickListener {
    private final MessageListActivity mActivity;

    public AdapterEventListener(MessageListActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onClick(View v) {
        mActivity.mRecyclerView.refresh();
    }
}
