/*
 * Success callback for adding a thumb. It casts the result to ThumbAddV1 and hands it to the
 * ThumbPresenter through onAddSuccess.
 */
package app.selsarix.special.adapter;

import com.baidu.kc.network.ThumbAddV1;

import io.reactivex.rxjava3.functions.Consumer;

public final class ThumbAddSuccessConsumer implements Consumer {
    public ThumbPresenter callback;

    public ThumbAddSuccessConsumer(ThumbPresenter callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object result) throws Throwable {
        callback.onAddSuccess((ThumbAddV1) result);
    }
}
