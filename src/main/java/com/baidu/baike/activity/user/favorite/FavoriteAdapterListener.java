package com.baidu.baike.activity.user.favorite;

import android.view.View;

/**
 * The retry of the favourites list when it failed to load: it refreshes the list.
 */
public class FavoriteAdapterListener implements View.OnClickListener {
    private final FavoriteActivity mActivity;

    public FavoriteAdapterListener(FavoriteActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onClick(View v) {
        mActivity.mRecyclerView.startRefresh();
    }
}
