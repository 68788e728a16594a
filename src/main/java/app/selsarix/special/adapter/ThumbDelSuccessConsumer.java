/*
 * Success callback for removing a thumb. It casts the result to ThumbDelV1 and hands it to the
 * ThumbPresenter through onDeleteSuccess.
 */
package app.selsarix.special.adapter;

import com.baidu.kc.network.ThumbDelV1;

import io.reactivex.rxjava3.functions.Consumer;

public final class ThumbDelSuccessConsumer implements Consumer {
    public ThumbPresenter callback;

    public ThumbDelSuccessConsumer(ThumbPresenter callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object result) throws Throwable {
        callback.onDeleteSuccess((ThumbDelV1) result);
    }
}
