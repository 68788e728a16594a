/*
 * Success callback for the card info request. It casts each result to CardInfoV1 and passes it to
 * the presenter, which reports it to the view with ErrorCode.SUCCESS.
 */
package app.selsarix.special.adapter;

import com.baidu.kc.network.CardInfoV1;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * 名片信息请求成功的回调
 */
public final class CardInfoSuccessConsumer implements Consumer {
    public LessonPresenter presenter;

    public CardInfoSuccessConsumer(LessonPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object result) throws Throwable {
        presenter.onCardInfoLoaded((CardInfoV1) result);
    }
}
