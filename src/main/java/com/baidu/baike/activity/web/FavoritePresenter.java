package com.baidu.baike.activity.web;

import com.baidu.baike.common.activity.BasePresenter;
import com.baidu.kc.network.ErrorCode;

/**
 * Asks, adds or removes the internal web page as a favourite of its type, id and url
 * (api/wikiapp/checkfavorite, addfavorite, delfavorite), and answers the page's FavoriteCallback.
 */
public class FavoritePresenter extends BasePresenter<FavoriteCallback> {

    public FavoritePresenter(FavoriteCallback view) {
        super(view);
    }

    public void queryFavorite(int type, String id, String url) {
        request(api().checkFavorite(type, id, url),
                result -> mView.onFavoriteQueried(result.isFavorite, ErrorCode.SUCCESS, null),
                code -> mView.onFavoriteQueried(null, code, code.getErrorInfo()));
    }

    public void addFavorite(int type, String id, String url) {
        request(api().addFavorite(type, id, url),
                result -> mView.onCollectAdded(ErrorCode.SUCCESS, null),
                code -> mView.onCollectAdded(code, code.getErrorInfo()));
    }

    public void cancelFavorite(int type, String id, String url) {
        request(api().delFavorite(type, id, url),
                result -> mView.onCollectCancelled(ErrorCode.SUCCESS, null),
                code -> mView.onCollectCancelled(code, code.getErrorInfo()));
    }
}
