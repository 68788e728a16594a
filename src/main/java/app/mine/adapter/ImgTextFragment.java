/*
 * Shows a celebrity's lesson content as a list with pull-to-refresh and load-more. newInstance
 * stores the celebrity id in the arguments, initParam reads it back, and initData builds the list,
 * shows the loading view and asks the view model to refresh. Results arrive through the view
 * model's LiveData via ImgTextChangeObserver, and gestures go through ImgTextLoadingListener.
 * onArticlesLoaded turns each page into list content or into an error, empty or content view.
 */
package app.mine.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.baidu.baike.R;
import com.baidu.eureka.page.user.mine.ImgTextItemViewModel;
import com.baidu.eureka.page.user.mine.ImgTextViewModel;
import com.baidu.kc.framework.base.BaseFragment;
import com.baidu.kc.framework.base.BaseViewModel;
import com.baidu.kc.network.ErrorCode;
import com.baidu.kc.widget.recyclerview.adapter.VSRecyclerAdapter;

import app.databinding.FragmentUserImgTextBinding;
import app.widget.footer.LoadMoreFooter;
import app.widget.footer.PullRefreshHeader;

public class ImgTextFragment extends BaseFragment<FragmentUserImgTextBinding, ImgTextViewModel> {
    public static final String KEY_CELEBRITY_ID = "celebrity_id";
    public VSRecyclerAdapter<ImgTextItemViewModel> adapter = new VSRecyclerAdapter<>();

    public int celebrityId;

    // accessors for ImgTextLoadingListener
    public static int getCelebrityId(ImgTextFragment fragment) {
        return fragment.celebrityId;
    }

    /**
     * getViewModelOf and getFeedViewModel both return the same viewModel field.
     */
    public static BaseViewModel getViewModelOf(ImgTextFragment fragment) {
        return fragment.viewModel;
    }

    public static BaseViewModel getFeedViewModel(ImgTextFragment fragment) {
        return fragment.viewModel;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_user_img_text;
    }

    @Override
    public int initVariableId() {
        // data binding variable id
        return 2;
    }

    @Override
    public void initParam() {
        // Without arguments or without the key, the id is -1, and that value is still sent to
        // refresh.
        celebrityId = getArguments() != null ? getArguments().getInt(KEY_CELEBRITY_ID, -1) : -1;
    }

    @Override
    public void initData() {
        initViews();
        showLoadingView();
        viewModel.refresh(celebrityId);//refresh
    }

    @Override
    public void initViewObservable() {
        viewModel.resultHolder.liveData.observe(this, new ImgTextChangeObserver(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void initViews() {
        initRecyclerView();
        mLayoutManager.setEmptyInfo(0, R.string.selsarix_empty, R.string.selsarix_empty_content_txt);
    }

    private void initRecyclerView() {
        // Each string key maps a row type to the provider that inflates and binds it.
        adapter.register("tplLessonArticleV1", new ImgTextAdapter());
        adapter.register("tplLessonGraphicV1", new GraphicItemAdapter(getContext()));
        adapter.register("tplLessonHtmlV1", new HtmlItemAdapter(getContext()));
        adapter.register("tplLessonPdfV1", new PdfItemAdapter(getContext()));
        adapter.register("tplLessonAudioV1", new AudioItemAdapter(getContext()));
        ((PullRefreshHeader) binding.recyclerView.getRefreshHeader()).getHeaderView().setBackgroundColor(0x0);
        binding.recyclerView.setPullRefreshEnabled(true);
        binding.recyclerView.setLoadingMoreEnabled(true);
        binding.recyclerView.setLoadMoreTrigger(2);
        // This starts as true so the first load-more can trigger; onArticlesLoaded then sets it
        // from each page's hasMore.
        binding.recyclerView.setHasMore(true);
        binding.recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        ((LoadMoreFooter) binding.recyclerView.getRefreshFooter()).getFooterView().setBackgroundColor(0x0);
        binding.recyclerView.setLoadingListener(new ImgTextLoadingListener(this));

    }

    public static ImgTextFragment newInstance(int celebrityId) {
        ImgTextFragment fragment = new ImgTextFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_CELEBRITY_ID, celebrityId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void onArticlesLoaded(ImgTextViewModel.PageResult pageResult) {
        // A null result, a non-success code or null items all count as failure. With an empty list
        // the whole screen switches to the error view. Once items are shown, the failure goes to
        // the load-more footer instead, whether the request was a refresh or a load-more.
        if (pageResult == null || pageResult.errorCode != ErrorCode.SUCCESS || pageResult.items == null) {
            if (adapter.getItemCount() == 0) {
                this.showErrorView();
            } else {
                this.binding.recyclerView.loadMoreError();
            }
            return;
        }
        binding.recyclerView.setHasMore(pageResult.hasMore);
        // A refresh replaces every item and ends the pull header, while a load-more appends items
        // and ends the footer. For example, 20 items plus a page of 20 gives 40 after a load-more,
        // but 20 after a refresh.
        if (pageResult.refresh) {
            binding.recyclerView.refreshComplete();
            adapter.replaceItems(pageResult.items);
        } else {
            binding.recyclerView.loadMoreComplete();
            adapter.appendItems(pageResult.items);
        }

        // This is checked after the update, so a successful page that leaves the list empty shows
        // the empty view.
        if (adapter.getItemCount() == 0) {
            this.showEmptyView();
        } else {
            this.showContentView();
        }
    }

    /**
     * The error view and the empty view both retry by showing the loading view and calling refresh
     * with the stored id.
     */
    @Override
    public void onErrorViewClicked() {
        showLoadingView();
        viewModel.refresh(celebrityId);
    }

    @Override
    public void onEmptyViewClicked() {
        showLoadingView();
        viewModel.refresh(celebrityId);
    }
}
