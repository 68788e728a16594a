/*
 * Adapts the auto-mute player's callback to the video list: each onCallback stops the player of
 * the holder captured at construction.
 */
package app.video;

import com.baidu.baike.activity.video.VideoListProvider;
import com.baidu.kc.library.bellenex.AutoMutePlayer;

public final class AutoMuteCallback implements AutoMutePlayer.Callback {

    public VideoListProvider.VideoListHolder holder;

    public AutoMuteCallback(VideoListProvider.VideoListHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onCallback() {
        VideoListProvider.VideoListHolder.stopPlayerOf(holder);
    }
}
