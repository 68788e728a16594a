/*
 * A single RxJava consumer given to HttpHelper.request as the success callback; it passes each
 * play response on to VideoPlayHelper.onSuccess.
 */
package app.pager.playlist.api;

import com.baidu.kc.network.VideoPlayV1;

import io.reactivex.rxjava3.functions.Consumer;

public final class PlayResponseConsumer implements Consumer<VideoPlayV1> {

    public static final PlayResponseConsumer INSTANCE = new PlayResponseConsumer();

    private PlayResponseConsumer() {
    }

    @Override
    public final void accept(VideoPlayV1 videoPlayV1) throws Throwable {
        VideoPlayHelper.onSuccess(videoPlayV1);
    }
}
