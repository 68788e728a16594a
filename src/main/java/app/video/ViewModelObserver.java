/*
 * Lifecycle observer that forwards each FeedData change to VideoListFragment.handleVideoListState
 * for the fragment given at construction.
 */
package app.video;

import androidx.lifecycle.Observer;

import com.baidu.baike.activity.video.VideoListViewModel;

public final class ViewModelObserver implements Observer<VideoListViewModel.FeedData> {

    public VideoListFragment owner;

    public ViewModelObserver(VideoListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(VideoListViewModel.FeedData data) {
        VideoListFragment.handleVideoListState(owner, data);
    }
}
