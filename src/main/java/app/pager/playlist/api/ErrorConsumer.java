/*
 * A single RxJava consumer that receives API errors from a play request and forwards each one to
 * VideoPlayHelper.onError.
 */
package app.pager.playlist.api;

import com.baidu.kc.network.ApiException;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorConsumer implements Consumer<ApiException> {

    public static final ErrorConsumer INSTANCE = new ErrorConsumer();

    private ErrorConsumer() {
    }

    @Override
    public final void accept(ApiException throwable) throws Throwable {
        VideoPlayHelper.onError(throwable);
    }
}
