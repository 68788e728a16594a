package app.selsarix.home;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.baike.R;
import com.baidu.eureka.page.authentication.AuthSettingPopupView;
import com.baidu.eureka.page.selsarix.SpecialHomeViewModel;
import com.baidu.eureka.page.selsarix.special.SpecialItemViewModel;
import com.baidu.eureka.page.selsarix.special.SpecialTipView;
import com.baidu.eureka.page.publish.AddPublishWindow;
import com.baidu.kc.framework.base.BaseFragment;
import com.baidu.kc.framework.base.BaseViewModel;
import com.baidu.kc.network.ContentTagListV1;
import com.baidu.kc.network.ErrorCode;
import com.baidu.kc.widget.recyclerview.adapter.VSRecyclerAdapter;

import app.analytics.AnalyticsLogger;
import app.databinding.FragmentSpecialHomeBinding;
import app.selsarix.special.adapter.ArticleItemAdapter;
import app.selsarix.special.adapter.AudioItemAdapter;
import app.selsarix.special.adapter.Labeled;
import app.selsarix.special.adapter.PdfSpecialAdapter;
import app.selsarix.special.adapter.SpecialCardPresenter;
import app.selsarix.special.adapter.SpecialHtmlAdapter;
import app.selsarix.special.adapter.SpecialItemAdapter;
import app.selsarix.special.adapter.SpecialVideoAdapter;
import app.selsarix.special.adapter.TagController;
import app.rxbus.RxBus;
import app.toast2.ToastUtil;
import app.widget.footer.LoadMoreFooter;

import java.util.ArrayList;

/**
 * Lesson list filtered by tag. Screen changes arrive as uiState live data through the observer
 * classes in this package, each forwarding to one method here.
 */
public class SpecialHomeFragment extends BaseFragment<FragmentSpecialHomeBinding, SpecialHomeViewModel> implements Labeled {
    public SpecialCardPresenter contentController;
    public SpecialTipView tipView;
    public TagController tagController;
    public VSRecyclerAdapter<SpecialItemViewModel> adapter = new VSRecyclerAdapter<>();

    // Gives classes outside the fragment access to its view model.
    public static BaseViewModel viewModelOf(SpecialHomeFragment fragment) {
        return fragment.viewModel;
    }

    private void initContentController() {
        contentController = new SpecialCardPresenter(this, binding.rootLayout, viewModel);
    }

    private void initTagController() {
        tagController = new TagController(binding.recyclerView, viewModel);
        binding.contentFrame.addView(tagController.getTagView());
    }

    /**
     * Only load-more paging is enabled; the first page always comes from loadFirstPage, never from
     * a pull gesture.
     */
    private void initRecycler() {
        // One item delegate per lesson template type
        adapter.register("tplLessonVideoV1", new SpecialVideoAdapter(getContext(), this, this));
        adapter.register("tplLessonArticleV1", new ArticleItemAdapter(getContext(), this));
        adapter.register("tplLessonGraphicV1", new SpecialItemAdapter(getContext(), this));
        adapter.register("tplLessonHtmlV1", new SpecialHtmlAdapter(getContext(), this));
        adapter.register("tplLessonPdfV1", new PdfSpecialAdapter(getContext(), this));
        adapter.register("tplLessonAudioV1", new AudioItemAdapter(getContext(), this));
        binding.recyclerView.setPullRefreshEnabled(false);
        binding.recyclerView.setLoadingMoreEnabled(true);
        binding.recyclerView.setLoadMoreTrigger(2);
        binding.recyclerView.setHasMore(true);
        binding.recyclerView.setAdapter(adapter);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(mLayoutManager);
        ((LoadMoreFooter) binding.recyclerView.getRefreshFooter()).getFooterView().setBackgroundColor(Color.TRANSPARENT);
        // Reaching the load-more trigger calls the view model's loadNextPage through this
        // listener.
        binding.recyclerView.setLoadingListener(new LoadingListener(this));
        adapter.setListener(new ClassroomTabFragment(this));
    }

    private void initTipView() {
        tipView = new SpecialTipView(getContext());
        binding.rootLayout.addView(tipView);
    }

    /**
     * Runs from initData, so binding and viewModel exist. The tag controller receives the recycler
     * only after its adapter and layout manager are set.
     */
    private void initViews() {
        initRecycler();
        initTipView();
        initContentController();
        initTagController();
    }

    public void scrollToTop(Object obj) {
        binding.recyclerView.scrollToPosition(0);
    }

    public void selectTag(String tagName) {
        tagController.selectTag(tagName, false);
        RxBus.getInstance().postKey(10001);
    }

    public void reloadAdapter() {
        adapter.reload();
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_special_home;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initData() {
        // Views and controllers must exist before the first load, because its results come back
        // through observers that use them.
        initViews();
        showLoadingView();
        viewModel.loadFirstPage();
    }

    @Override
    public void initViewObservable() {
        viewModel.uiState.loadStatus.observe(this, new ErrorCodeObserver(this));
        viewModel.uiState.publishEvent.observe(this, new PublishObserver(this));
        viewModel.uiState.tagList.observe(this, new TagListObserver(this));
        viewModel.uiState.currentTag.observe(this, new ShareParams(this));
        viewModel.uiState.topMenuEvent.observe(this, new TopMenuObserver(this));
        viewModel.uiState.scrollTopEvent.observe(this, new ScrollObserver(this));
        viewModel.uiState.pageResult.observe(this, new PageResultObserver(this));
        viewModel.uiState.topState.observe(this, new TopStateObserver(this));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        AnalyticsLogger.EventTracker.logPageView("my_selsarix");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Frees the tip view that initTipView added to the root layout.
        tipView.release();
    }

    /**
     * Retrying from the empty view restarts at the first page, the same as initData.
     */
    @Override
    public void onEmptyViewClicked() {
        showLoadingView();
        viewModel.loadFirstPage();
    }

    /**
     * Retrying from the error view also restarts at the first page.
     */
    @Override
    public void onErrorViewClicked() {
        showLoadingView();
        viewModel.loadFirstPage();
    }

    @Override
    public void onStatPause() {
        super.onStatPause();
        RxBus.getInstance().postKey(10000);
    }

    /**
     * Only SUCCESS shows content; any other value, null included, shows the error view.
     */
    public void handleErrorCode(ErrorCode errorCode) {
        if (errorCode == ErrorCode.SUCCESS) {
            contentController.onDataLoaded();
            showContentView();
        } else {
            showErrorView();
        }
    }

    // Current tag name, or the "all" label when none is selected
    @Override
    public String getTitle() {
        String title = getString(R.string.selsarix_special_tag_all);
        // A null or empty tag keeps the "all" label. The null check covers a title request before
        // the view model is attached.
        if (viewModel != null && !TextUtils.isEmpty(viewModel.uiState.currentTag.getValue())) {
            title = viewModel.uiState.currentTag.getValue();
        }
        return title;
    }

    public void showPublishWindow(Object obj) {
        AddPublishWindow mPublishWindow = new AddPublishWindow(getContext(), this);
        mPublishWindow.showAtLocation(getView(), 0, 0, 0);
    }

    public void showTagList(ContentTagListV1 tagListV1) {
        tagController.setTagList(getContext(), tagListV1, false);
    }

    /**
     * The footer's loading state always ends first. needReload overrides every other field. A
     * failed load-more keeps the loaded rows and marks the footer as failed. A failed first page
     * shows empty for SUCCESS with null items and shows the error view otherwise.
     */
    public void handleListResult(SpecialHomeViewModel.PageResult pageResult) {
        binding.recyclerView.loadMoreComplete();
        if(pageResult != null && pageResult.needReload){
            // Posting moves the reload onto the recycler's message queue, outside the current
            // call.
            binding.recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    adapter.reload();
                }
            });
        }else if (pageResult == null || pageResult.errorCode != ErrorCode.SUCCESS || pageResult.items == null) {
            if (pageResult.loadMore) {
                binding.recyclerView.loadMoreError();
            } else {
                if (pageResult.errorCode == ErrorCode.SUCCESS) {
                    adapter.showEmpty();
                } else {
                    adapter.showError();
                }
            }
        } else {
            // hasMore changes only on a successful page, so a failure leaves the earlier value in
            // place.
            binding.recyclerView.setHasMore(pageResult.hasMore);
            if (pageResult.loadMore) {
                adapter.addData(pageResult.items);
            } else {
                if (pageResult.items.size() > 0) {
                    adapter.setData(pageResult.items);
                } else {
                    // Old rows are cleared so an empty first page does not leave the previous
                    // tag's items visible.
                    adapter.clear();
                    adapter.showEmpty();
                }
            }
        }

    }

    public void showTopPopup(SpecialHomeViewModel.TopMenuData data) {
        if (data != null) {
            ArrayList<AuthSettingPopupView.SettingPopupItem> list = new ArrayList<>();
            // A single entry whose label depends on whether the item is pinned; it is position 0.
            list.add(new AuthSettingPopupView.SettingPopupItem(data.isTop ? "取消置顶" : "置顶", 0));
            AuthSettingPopupView.show(getActivity().getSupportFragmentManager(), list, (item, position) -> {
                onTopMenuChosen(data, position);
            });
        }
    }

    public void onTopMenuChosen(SpecialHomeViewModel.TopMenuData data, int position) {
        if (position == 0) {
            // Sends "cancel" when already pinned and "add" otherwise, the two actions
            // onTopStateChanged checks.
            viewModel.setTop(data.lessonId, data.isTop ? "cancel" : "add");
        }
    }

    /**
     * Updates every item with the matching lessonId. An action other than "add" or "cancel" leaves
     * isTop unchanged but still refreshes the list.
     */
    public void onTopStateChanged(SpecialHomeViewModel.TopStateData data) {
        if (data != null && !TextUtils.isEmpty(data.lessonId)) {
            if (adapter != null) {
                for (SpecialItemViewModel itemViewModel : adapter.getData()) {
                    if (itemViewModel != null && data.lessonId.equals(itemViewModel.lessonId.get())) {
                        if ("add".equals(data.action)) {
                            itemViewModel.isTop.set(true);
                            ToastUtil.showShort(getContext(), "内容已在全部标签下置顶");
                        } else if ("cancel".equals(data.action)) {
                            itemViewModel.isTop.set(false);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * The current tag is passed as it is and may be null.
     */
    public void onFilterClick(View view) {
        viewModel.filterCommand.execute(viewModel.uiState.currentTag.getValue());
    }
}
