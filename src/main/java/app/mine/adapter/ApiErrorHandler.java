/*
 * An RxJava Consumer that passes a failure to ArticleListRequest.onError, along with the refresh
 * flag captured when the handler was built.
 */
package app.mine.adapter;

import com.baidu.kc.network.ApiException;

import io.reactivex.rxjava3.functions.Consumer;

public final class ApiErrorHandler implements Consumer {
    public ArticleListRequest errorHandler;
    public boolean refresh;

    public ApiErrorHandler(ArticleListRequest request, boolean z) {
        this.errorHandler = request;
        this.refresh = z;
    }

    @Override
    public final void accept(Object obj) throws Throwable {
        // The cast expects an ApiException, and any other emitted type throws ClassCastException.
        this.errorHandler.onError(this.refresh, (ApiException) obj);
    }
}
