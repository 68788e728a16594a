package com.baidu.baike.activity.user.favorite;

import com.baidu.baike.common.activity.BasePresenter;
import com.baidu.baike.common.net.FavoriteList;
import com.baidu.kc.network.ErrorCode;

/**
 * Pages through the user's favourites (wikiapp/user/getfavorite) and removes one
 * (api/wikiapp/delfavorite).
 */
public class FavoritePresenter extends BasePresenter<FavoriteView> {

    public FavoritePresenter(FavoriteView view) {
        super(view);
    }

    /** A reload shows the page in place of the list; otherwise it is added below. */
    public void requestFavorites(long page, long size, final boolean reload) {
        request(api().getFavorite(page, size), data -> {
            if (page == 0) {
                mView.showFavorites(data, ErrorCode.SUCCESS, reload);
            } else {
                mView.showMoreFavorites(data, ErrorCode.SUCCESS);
            }
        }, code -> {
            if (page == 0) {
                mView.showFavorites(null, code, reload);
            } else {
                mView.showMoreFavorites(null, code);
            }
        });
    }

    public void cancelFavorite(final int position, FavoriteList.CollectModel item) {
        request(api().delFavorite((int) item.type, item.id, item.url),
                result -> mView.onCancelResult(position, ErrorCode.SUCCESS),
                code -> mView.onCancelResult(position, code));
    }
}
