package com.baidu.baike.activity.user.video;

import com.baidu.baike.common.activity.BasePresenter;
import com.baidu.baike.common.net.PlayModelList;
import com.baidu.kc.network.ErrorCode;

import rx.functions.Action1;

/**
 * Loads one of the user's videos (wikiapp/user/getusersecondinfo), withdraws it from review
 * (wikiapp/second/rollbacksecond) and fetches fresh play links (api/wikiapp/getplayurl).
 */
public class MyVideoDetailPresenter extends BasePresenter<MyVideoDetailView> {

    public MyVideoDetailPresenter(MyVideoDetailView view) {
        super(view);
    }

    public void loadDetail(long videoId) {
        request(api().userSecondInfo(videoId), model -> mView.onDetailLoaded(model, ErrorCode.SUCCESS),
                code -> mView.onDetailLoaded(null, code));
    }

    public void rollBack(long videoId) {
        request(api().rollbackSecondList(videoId), result -> mView.onRollBackResult(result, ErrorCode.SUCCESS),
                code -> mView.onRollBackResult(null, code));
    }

    public void requestPlayUrl(String mediaId, Action1<PlayModelList> onSuccess, Action1<ErrorCode> onError) {
        request(api().updatePlayUrl(mediaId), onSuccess, onError);
    }
}
