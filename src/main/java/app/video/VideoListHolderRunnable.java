/*
 * Defers a play request: the holder and PlayerInfo captured at construction go to the static
 * VideoListHolder.playModel whenever run executes.
 */
package app.video;

import com.baidu.baike.activity.video.VideoListProvider;

import app.player.model.PlayerInfo;

public final class VideoListHolderRunnable implements Runnable {
    public VideoListProvider.VideoListHolder holder;
    public PlayerInfo data;

    public VideoListHolderRunnable(VideoListProvider.VideoListHolder holder, PlayerInfo data) {
        this.holder = holder;
        this.data = data;
    }

    @Override
    public void run() {
        VideoListProvider.VideoListHolder.playModel(holder, data);
    }
}
