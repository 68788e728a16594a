package com.baidu.baike.activity.user.history;

import android.view.View;

/**
 * The retry of the history list when it failed to load: it refreshes the list.
 */
public class AdapterStateListener implements View.OnClickListener {
    private final LookHistoryActivity mActivity;

    public AdapterStateListener(LookHistoryActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onClick(View v) {
        mActivity.mRecyclerView.refresh();
    }
}
