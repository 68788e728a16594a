/*
 * Ties one list item's click to VideoListProvider.onVideoClick, handing over the holder and the
 * SecondVideo captured at construction together with the clicked view.
 */
package app.video;

import android.view.View;

import com.baidu.baike.activity.video.VideoListProvider;
import com.baidu.kc.network.SecondVideo;

public final class VideoListClickListener implements View.OnClickListener {
    public VideoListProvider.VideoListHolder holder;
    public SecondVideo video;

    public VideoListClickListener(VideoListProvider.VideoListHolder holder, SecondVideo video) {
        this.holder = holder;
        this.video = video;
    }

    @Override
    public void onClick(View view) {
        VideoListProvider.onVideoClick(holder, video, view);
    }
}
