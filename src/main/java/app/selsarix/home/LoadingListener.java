/*
 * Connects the list's load-more callback to the fragment's view model. Reaching the trigger gets
 * the view model through viewModelOf, casts it and calls forceReloadCurrentTag. The fragment turns
 * pull refresh off, so only load-more is wired.
 */
package app.selsarix.home;

import com.baidu.eureka.page.selsarix.SpecialHomeViewModel;
import com.baidu.kc.widget.recyclerview.VSRecyclerView;

public class LoadingListener implements VSRecyclerView.PullRefreshListener {

    public final SpecialHomeFragment fragment;

    public LoadingListener(SpecialHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        ((SpecialHomeViewModel) SpecialHomeFragment.viewModelOf(fragment)).forceReloadCurrentTag();
    }

    @Override
    public void onRefresh() {

    }

}
