/*
 * Error callback for adding a thumb. It casts the emitted error to ApiException and reports it to
 * the ThumbPresenter through onAddFailed.
 */
package app.selsarix.special.adapter;

import com.baidu.kc.network.ApiException;

import io.reactivex.rxjava3.functions.Consumer;

public final class ThumbAddErrorConsumer implements Consumer {
    public ThumbPresenter callback;

    public ThumbAddErrorConsumer(ThumbPresenter callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object result) throws Throwable {
        callback.onAddFailed((ApiException) result);
    }
}
