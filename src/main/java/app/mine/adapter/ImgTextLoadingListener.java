/*
 * Routes the list's pull-to-refresh and load-more gestures to ImgTextViewModel's refresh and
 * loadMore. It reads the fragment's celebrity id and view model at each call, through the
 * fragment's static accessors.
 */
package app.mine.adapter;

import com.baidu.eureka.page.user.mine.ImgTextViewModel;
import com.baidu.kc.widget.recyclerview.VSRecyclerView;

public class ImgTextLoadingListener implements VSRecyclerView.PullRefreshListener {
    public final ImgTextFragment fragment;

    public ImgTextLoadingListener(ImgTextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        ((ImgTextViewModel) ImgTextFragment.getViewModelOf(fragment)).refresh(ImgTextFragment.getCelebrityId(fragment));
    }

    @Override
    public void onLoadMore() {
        ((ImgTextViewModel) ImgTextFragment.getFeedViewModel(fragment)).loadMore(ImgTextFragment.getCelebrityId(fragment));
    }
}
