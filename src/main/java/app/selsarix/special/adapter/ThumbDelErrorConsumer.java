/*
 * Error callback for removing a thumb. It casts the emitted error to ApiException and reports it
 * to the ThumbPresenter through onDeleteFailed.
 */
package app.selsarix.special.adapter;

import com.baidu.kc.network.ApiException;

import io.reactivex.rxjava3.functions.Consumer;

public final class ThumbDelErrorConsumer implements Consumer {
    public ThumbPresenter callback;

    public ThumbDelErrorConsumer(ThumbPresenter callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object result) throws Throwable {
        callback.onDeleteFailed((ApiException) result);
    }
}
