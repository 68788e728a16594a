/*
 * Displays the lesson list for the selected tag, with SpecialHomeViewModel as the data source.
 * initData builds the recycler, tip view, content presenter and tag controller, shows the loading
 * state and calls reloadAll. initViewObservable binds each view model event to a method here. Page
 * results reach handleListResult, which appends, replaces or clears items, or shows the empty or
 * error state. Pinning runs as a loop: showTopPopup offers one menu entry, onTopMenuChosen asks
 * the view model to pin or unpin, and the lessonTopSet event comes back to onTopStateChanged,
 * which updates the matching rows.
 */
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
 * Lesson list filtered by tag. Screen changes arrive as the view model's events through the
 * observer classes in this package, each forwarding to one method here.
 */
public class SpecialHomeFragment extends BaseFragment<FragmentSpecialHomeBinding, SpecialHomeViewModel> implements Labeled {
    /**
     * Built in initContentController; handleErrorCode asks it to schedule layout before the
     * content view is shown.
     */
    public SpecialCardPresenter contentController;
    /**
     * Created and added to the root layout in initTipView and released in onDestroyView, so both
     * depend on initData having run first.
     */
    public SpecialTipView tipView;
    /**
     * Owns the tag header view placed in contentFrame; showTagList and selectTag both go through
     * it.
     */
    public TagController tagController;
    /**
     * Created with the fragment, so it exists before initRecycler registers delegates on it;
     * handleListResult and onTopStateChanged change its items.
     */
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
     * Items are matched to delegates by the template keys registered below. Only load-more is
     * enabled: the list starts with hasMore true, and handleListResult later sets it from each
     * page's hasMore.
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
        // Reaching the load-more trigger calls the view model's forceReloadCurrentTag through this
        // listener.
        binding.recyclerView.setLoadingListener(new LoadingListener(this));
        // Tapping the adapter's error state retries through onErrorViewClicked, which shows
        // loading and reloads all data.
        adapter.setErrorListener(v -> onErrorViewClicked());
    }

    private void initTipView() {
        tipView = new SpecialTipView(getContext());
        binding.rootLayout.addView(tipView);
    }

    /**
     * The recycler is configured before TagController receives it, and the tip view is added to
     * rootLayout before SpecialCardPresenter is given that layout.
     */
    private void initViews() {
        initRecycler();
        initTipView();
        initContentController();
        initTagController();
    }

    /**
     * The event value is ignored; the list always jumps to its first row.
     */
    public void scrollToTop(Object obj) {
        binding.recyclerView.scrollToPosition(0);
    }

    /**
     * Selection goes through the tag controller first; key 10001 is posted on RxBus only after it.
     */
    public void selectTag(String tagName) {
        tagController.selectTag(tagName, false);
        RxBus.getInstance().postKey(10001);
    }

    public void reloadAdapter() {
        adapter.notifyDataSetChanged();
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
        // Views are built before reloadAll, so the adapter and tag controller are in place when
        // results come back.
        initViews();
        showLoadingView();
        viewModel.reloadAll();
    }

    @Override
    public void initViewObservable() {
        // Note the pairings: scrollRequest opens the publish window through PublishObserver,
        // backRequest scrolls to top through ScrollObserver, and tagsCleared reloads everything
        // the same way an error-view tap does.
        viewModel.events.errorCode.observe(this, new ErrorCodeObserver(this));
        viewModel.events.tagList.observe(this, new TagListObserver(this));
        viewModel.events.tagItemClick.observe(this, this::showTopPopup);
        viewModel.events.scrollRequest.observe(this, new PublishObserver(this));
        viewModel.events.backRequest.observe(this, new ScrollObserver(this));
        viewModel.events.tagsCleared.observe(this, obj -> onErrorViewClicked());
        viewModel.events.lessonsResult.observe(this, this::handleListResult);
        viewModel.events.lessonTopSet.observe(this, new TopStateObserver(this));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The page view is logged on every view creation, before the base implementation runs.
        AnalyticsLogger.EventTracker.logPageView("my_selsarix");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        tipView.release();
    }

    /**
     * Empty and error taps behave the same: show the loading state, then reload all data.
     */
    @Override
    public void onEmptyViewClicked() {
        showLoadingView();
        viewModel.reloadAll();
    }

    @Override
    public void onErrorViewClicked() {
        showLoadingView();
        viewModel.reloadAll();
    }

    @Override
    public void onStatPause() {
        super.onStatPause();
        RxBus.getInstance().postKey(10000);
    }

    /**
     * Only SUCCESS shows the content view, after the presenter schedules layout; every other code,
     * null included, shows the error view.
     */
    public void handleErrorCode(ErrorCode errorCode) {
        if (errorCode == ErrorCode.SUCCESS) {
            contentController.scheduleLayout();
            showContentView();
        } else {
            showErrorView();
        }
    }

    // Current tag name, or the "all" label when none is selected
    @Override
    public String getTitle() {
        // Falls back to the all-tags label when the view model is not yet set or the selected tag
        // is null or empty.
        String title = getString(R.string.selsarix_special_tag_all);
        if (viewModel != null && !TextUtils.isEmpty(viewModel.events.selectedTag.getValue())) {
            title = viewModel.events.selectedTag.getValue();
        }
        return title;
    }

    /**
     * The event value is unused; each event builds a new window and shows it over this fragment's
     * root view at offset 0, 0.
     */
    public void showPublishWindow(Object obj) {
        AddPublishWindow mPublishWindow = new AddPublishWindow(getContext(), this);
        mPublishWindow.showAtLocation(getView(), 0, 0, 0);
    }

    public void showTagList(ContentTagListV1 tagListV1) {
        tagController.setTagList(getContext(), tagListV1, false);
    }

    /**
     * The footer's loading state is always ended first. A reset result only clears the items,
     * posted to the list's message queue, and skips the rest. A null, failed or item-less result
     * flags a footer error when refresh is set; otherwise it shows empty for SUCCESS with null
     * items and the error state in every other case. A successful result updates hasMore, then
     * refresh appends the page while non-refresh replaces the whole list.
     */
    public void handleListResult(SpecialHomeViewModel.LessonsResult pageResult) {
        binding.recyclerView.loadMoreComplete();
        if(pageResult != null && pageResult.reset){
            binding.recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    adapter.clearItems();
                }
            });
        }else if (pageResult == null || pageResult.errorCode != ErrorCode.SUCCESS || pageResult.items == null) {
            // Here refresh marks a follow-up page, so a failure only flags the footer and keeps
            // the rows already shown.
            if (pageResult != null && pageResult.refresh) {
                binding.recyclerView.loadMoreError();
            } else {
                if (pageResult != null && pageResult.errorCode == ErrorCode.SUCCESS) {
                    adapter.showEmpty();
                } else {
                    adapter.showError();
                }
            }
        } else {
            binding.recyclerView.setHasMore(pageResult.hasMore);
            if (pageResult.refresh) {
                adapter.appendItems(pageResult.items);
            } else {
                // Example: refresh false with 0 items clears the list and shows empty; with 5
                // items the list becomes exactly those 5.
                if (pageResult.items.size() > 0) {
                    adapter.replaceItems(pageResult.items);
                } else {
                    adapter.clearItems();
                    adapter.showEmpty();
                }
            }
        }

    }

    /**
     * The event of a lesson's menu: its tagName holds the lesson id, selected whether it is pinned.
     */
    public void showTopPopup(SpecialHomeViewModel.TagClickEvent data) {
        // A null event opens no popup.
        if (data != null) {
            ArrayList<AuthSettingPopupView.SettingPopupItem> list = new ArrayList<>();
            // A single entry whose label depends on whether the item is pinned; its type is 0.
            list.add(new AuthSettingPopupView.SettingPopupItem(data.selected ? "取消置顶" : "置顶", 0));
            // The chosen entry's type is handed to onTopMenuChosen together with the original
            // event.
            AuthSettingPopupView.show(getActivity().getSupportFragmentManager(), list, type -> {
                onTopMenuChosen(data, type);
            });
        }
    }

    public void onTopMenuChosen(SpecialHomeViewModel.TagClickEvent data, int type) {
        // Only type 0, the single entry offered, has an effect: a pinned lesson is sent "cancel",
        // an unpinned one "add".
        if (type == 0) {
            viewModel.setLessonTop(data.tagName, data.selected ? "cancel" : "add");
        }
    }

    /**
     * Every item whose lessonId equals the event's id is updated, not only the first. "add" pins
     * it and shows a toast, "cancel" unpins it, and any other type leaves isTop alone. The adapter
     * is refreshed once per match. Null events and empty ids do nothing.
     */
    public void onTopStateChanged(SpecialHomeViewModel.LessonTopEvent data) {
        if (data != null && !TextUtils.isEmpty(data.lessonId)) {
            if (adapter != null) {
                for (SpecialItemViewModel itemViewModel : adapter.getItems()) {
                    if (itemViewModel != null && data.lessonId.equals(itemViewModel.lessonId.get())) {
                        if ("add".equals(data.lessonType)) {
                            itemViewModel.isTop.set(true);
                            ToastUtil.showShort(getContext(), "内容已在全部标签下置顶");
                        } else if ("cancel".equals(data.lessonType)) {
                            itemViewModel.isTop.set(false);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * Runs the tag select command with the currently selected tag, which may be null before any
     * tag has been chosen.
     */
    public void onFilterClick(View view) {
        viewModel.tagSelectCommand.execute(viewModel.events.selectedTag.getValue());
    }
}
