package com.baidu.baike.activity.home.history;

import com.baidu.baike.common.share.ShareEvent;
import com.baidu.baike.common.web.WebBottomBar;

/**
 * The bottom bar's actions on the history page: the favourite button adds or removes the day
 * (type 1005, its date key) and the share button hands the page's link to the system's share sheet.
 */
public class BottomBarActionCallback implements WebBottomBar.ActionCallback {
    private final HomeHistoryActivity mActivity;

    public BottomBarActionCallback(HomeHistoryActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onFavoriteClick(boolean isFavorite) {
        mActivity.presenter.toggleFavorite(isFavorite, 1005, mActivity.year, "",
                new HistoryRequestListener(mActivity), new HistoryErrorListener(mActivity));
    }

    @Override
    public void onShareClick(ShareEvent event) {
        mActivity.startActivity(event.createShareIntent());
    }
}
