/*
 * Passes an ApiException from an RxJava stream to the presenter's static onVideosError, along with
 * the parent presenter and the refresh flag captured at construction.
 */
package app.video;

import com.baidu.kc.network.ApiException;

public final class ErrorResponseConsumer implements io.reactivex.rxjava3.functions.Consumer<ApiException> {

    public HomeVideoPresenter parent;
    public boolean refresh;

    public ErrorResponseConsumer(HomeVideoPresenter parent, boolean isRefresh) {
        this.parent = parent;
        this.refresh = isRefresh;
    }

    @Override
    public void accept(ApiException e) {
        HomeVideoPresenter.onVideosError(parent, refresh, (ApiException) e);
    }
}
