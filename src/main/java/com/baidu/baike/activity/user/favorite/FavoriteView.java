package com.baidu.baike.activity.user.favorite;

import com.baidu.baike.common.net.FavoriteList;
import com.baidu.kc.network.ErrorCode;

/**
 * What FavoritePresenter hands to the favourites screen.
 */
public interface FavoriteView {
    void showFavorites(FavoriteList data, ErrorCode errorCode, boolean reload);

    void showMoreFavorites(FavoriteList data, ErrorCode errorCode);

    void onCancelResult(int position, ErrorCode code);
}
