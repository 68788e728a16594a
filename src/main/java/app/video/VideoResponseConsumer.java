/*
 * Success counterpart of ErrorResponseConsumer: hands each HomeVideoV1 result to the presenter's
 * static onVideosLoaded, with the parent and the refresh flag fixed at construction.
 */
package app.video;

import com.baidu.kc.network.HomeVideoV1;

public final class VideoResponseConsumer implements io.reactivex.rxjava3.functions.Consumer<HomeVideoV1> {

    public HomeVideoPresenter parent;
    public boolean refresh;

    public VideoResponseConsumer(HomeVideoPresenter parent, boolean isRefresh) {
        this.parent = parent;
        this.refresh = isRefresh;
    }

    @Override
    public void accept(HomeVideoV1 result) {
        HomeVideoPresenter.onVideosLoaded(parent, refresh, (HomeVideoV1) result);
    }
}
