package com.baidu.baike.activity.home.history;

import com.baidu.baike.common.activity.BasePresenter;
import com.baidu.baike.common.net.FavoriteRequestResult;
import com.baidu.kc.network.ErrorCode;

import rx.functions.Action1;

/**
 * Loads the events of a day (wikiapp/subpage/historytoday) and asks, adds or removes the day as a
 * favourite of type 1005 (api/wikiapp/checkfavorite, addfavorite, delfavorite).
 */
public class HomeHistoryPresenter extends BasePresenter<HistoryLoadListener> {

    public HomeHistoryPresenter(HistoryLoadListener view) {
        super(view);
    }

    /** date is the day's key, MMdd. */
    public void loadHistory(String date) {
        request(api().getHomeHistory(date), result -> mView.onHistoryLoaded(result, ErrorCode.SUCCESS),
                code -> mView.onHistoryLoaded(null, code));
    }

    /** Whether the item of this type, id and url is a favourite. */
    public void request(int type, String id, String url, Action1<FavoriteRequestResult> onResult,
                        Action1<ErrorCode> onError) {
        request(api().checkFavorite(type, id, url), onResult, onError);
    }

    /** Adds the item to the favourites, or removes it when it is one already. */
    public void toggleFavorite(boolean isFavorite, int type, String id, String url,
                               Action1<FavoriteRequestResult> onResult, Action1<ErrorCode> onError) {
        request(isFavorite ? api().delFavorite(type, id, url) : api().addFavorite(type, id, url), onResult, onError);
    }
}
