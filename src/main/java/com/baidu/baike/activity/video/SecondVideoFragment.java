/*
 * Shows a refreshable, paged video list under a header that holds a looping banner pager, a page
 * indicator and an auto-scrolling switcher of the latest uploads. onViewCreated builds the header
 * first and then the list that hosts it. Requests go through the presenter, and results come back
 * through onVideoListRefreshed, onVideoListLoaded, onBannersLoaded and onUploadsLoaded. A refresh
 * asks for the first page, the uploads and the banners together, while load-more continues from
 * lastRank, the rank of the last video received.
 */
package com.baidu.baike.activity.video;

import android.content.Context;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.baike.R;
import com.baidu.baike.activity.video.material.ShowMaterialActivity;
import com.baidu.baike.activity.video.provider.SecondVideoListProvider;
import com.baidu.baike.common.activity.BaseFragment;
import com.baidu.baike.common.activity.BasePresenter;
import app.log.AppLogger;
import app.account3.AccountManager;
import com.baidu.baike.common.adapter.LoopPagerAdapter;
import com.baidu.baike.common.adapter.provider.ProviderAdapter;
import com.baidu.baike.common.image.ImageLoader;
import app.storage.StringUtils;
import android.text.TextUtils;
import com.bumptech.glide.Glide;
import com.baidu.baike.common.net.BannerList;
import com.baidu.kc.network.ErrorCode;
import com.baidu.baike.common.net.LatestVideoUploadList;
import com.baidu.baike.common.net.SecondVideoList;
import com.baidu.kc.widget.UpViewSwitcher;
import com.baidu.baike.common.widget.indicator.PageIndicatorView;
import com.baidu.baike.common.widget.recycleview.BKRecyclerView;
import com.baidu.baike.common.widget.viewpager.AutoScrollViewPager;
import app.home.launch.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class SecondVideoFragment extends BaseFragment implements ViewPager.OnPageChangeListener, SecondVideoView, BKRecyclerView.LoadingListener {

    @Bind(R.id.recycler_view)
    BKRecyclerView mRecyclerView;

    private PageIndicatorView pageIndicator;
    private AutoScrollViewPager bannerPager;
    private UpViewSwitcher viewSwitcher;
    private BannerAdapter bannerAdapter;
    private SwitcherAdapter switcherAdapter;

    private View headerView;
    LinearLayoutManager layoutManager;
    private ProviderAdapter<SecondVideoList.SecondVideoModel> videoAdapter;

    @Bind(R.id.btn_make_video_top)
    ImageButton mBtnMakeVideoTop;

    /**
     * Built at construction with this fragment as its view; getPresenter hands the same instance
     * to the base class.
     */
    private SecondVideoPresenter presenter = new SecondVideoPresenter(this);
    /**
     * Cursor for load-more, taken from the last item of each non-empty page; an empty page leaves
     * the old value in place.
     */
    private long lastRank;


    @Override
    protected void onViewCreated(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The header must exist first, because setupRecyclerView adds headerView to the list;
        // swapping these calls would add a null header.
        setupHeader();
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        // The full screen width is given to the provider as the image width for each list item.
        int imageWidth = ScreenUtils.getScreenWidth(getActivity());

        layoutManager = new LinearLayoutManager(getContext());

        videoAdapter = new ProviderAdapter<>();
        videoAdapter.register(new SecondVideoListProvider(imageWidth));
        videoAdapter.setOnItemClickListener(new VideoItemClickListener(this));
        videoAdapter.setOnItemLongClickListener(new VideoItemLongClickListener(this));

        mRecyclerView.addHeaderView(headerView);
        mRecyclerView.setAdapter(videoAdapter);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLoadingListener(this);
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.addOnScrollListener(new VideoListScrollListener(this));
    }

    private void setupHeader() {
        bannerAdapter = new BannerAdapter();
        switcherAdapter = new SwitcherAdapter();

        headerView = inflateView(R.layout.layout_second_list_header);
        bannerPager = (AutoScrollViewPager) headerView.findViewById(R.id.view_pager_banner);
        pageIndicator = (PageIndicatorView) headerView.findViewById(R.id.page_indicator);
        viewSwitcher = (UpViewSwitcher) headerView.findViewById(R.id.view_switcher);

        viewSwitcher.setBuilder(switcherAdapter);
        bannerPager.setAdapter(bannerAdapter);
        bannerPager.addOnPageChangeListener(this);

        setupBanners();
        // The header's own make-video button goes through MakeVideoClickAction, separate from the
        // top button bound with @OnClick.
        bindClick((ImageButton) headerView.findViewById(R.id.btn_make_video), new MakeVideoClickAction(this));
    }

    @OnClick(R.id.btn_make_video_top)
    public void makeVideo () {
        AppLogger.onMakeVideoClick();
        // A logged-in user goes straight to the material screen; otherwise a login-required event
        // is logged and SMS login starts, and this method does not open the material screen
        // afterwards.
        if (AccountManager.getInstance().isLoggedIn()) {
            startActivity(ShowMaterialActivity.createIntent(getContext(), 1, "", ""));
        } else {
            AppLogger.onLoginRequired();
            AccountManager.getInstance().loginWithSms(null);
        }
    }

    /**
     * Seeds the pager with one fixed banner so the header shows an image before onBannersLoaded
     * replaces the list; with one banner getCount stays at 1 and the pager does not loop.
     */
    private void setupBanners() {
        //todo:抽离出来
        BannerList.BannerItem item = new BannerList.BannerItem();
        item.imgUrl = "https://images.example/timg?app&quality=80&size=f1125_498&sec=1495087052&di=6f9273317e8ce64fce3608f0dfd5e5bc&src=http://pictures.example/pic/item/a71ea8d3fd1f4134bcb4b0e82c1f95cad0c85ea0.jpg";
        item.url = "https://static.example/others/what_second_v20170222.html";
        bannerAdapter.addBanner(item);
        pageIndicator.setCount(1);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The switcher scrolls only while the fragment is visible; onInvisible stops it again.
        viewSwitcher.startAutoScroll();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        viewSwitcher.stopAutoScroll();
    }

    @Override
    protected void loadData() {
        // Starts loading through the list's own refresh instead of calling onRefresh directly.
        mRecyclerView.refresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_second_video;
    }

    @Override
    public void onRefresh() {
        // Passes rank 0 where onLoadMore passes lastRank; qid is 0 in both calls.
        loadVideos(0, 0, true);
        loadLatestUploads();
        loadBanners();
    }

    @Override
    public void onLoadMore() {
        // Continues from the rank of the last item shown, so pages follow on without overlap as
        // long as lastRank is current.
        loadVideos(0, lastRank, false);
    }

    private void loadVideos(long qid, long rank, boolean isRefresh) {
        presenter.loadVideos(qid, rank, isRefresh);
    }

    private void loadLatestUploads() {
        presenter.loadLatestUploads();
    }

    private void loadBanners() {
        presenter.loadBanners();
    }

    @Override
    protected boolean isTitleVisible() {
        return false;
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onVideoListRefreshed(SecondVideoList list, ErrorCode code) {
        // Ends the refreshing state first, so the list leaves it whatever the outcome.
        mRecyclerView.refreshComplete();

        // Success needs the SUCCESS code, a non-null result and a non-null item list; any other
        // outcome empties the adapter instead of keeping stale items.
        if (code == ErrorCode.SUCCESS && list != null && list.list != null) {
            mRecyclerView.setHasMore(list.hasMore);

            showContent();
            // Replacing drops earlier pages. If the items have ranks 10, 7 and 3, lastRank becomes
            // 3 and the next load-more starts from 3.
            videoAdapter.replaceItems(list.list);
            if (list.list.size() > 0) {
                lastRank = list.list.get(list.list.size() -1).rank;
            }
        } else {
            videoAdapter.clearItems();
        }
    }

    @Override
    public void onVideoListLoaded(SecondVideoList list, ErrorCode code) {
        // Ends the load-more state first, whatever the outcome.
        mRecyclerView.loadMoreComplete();

        if (code == ErrorCode.SUCCESS && list != null && list.list != null) {
            mRecyclerView.setHasMore(list.hasMore);

            showContent();
            // Appends after the pages already shown; lastRank moves to the new last item.
            videoAdapter.appendItems(list.list);
            if (list.list.size() > 0) {
                lastRank = list.list.get(list.list.size() -1).rank;
            }
        } else {
            // On failure the shown items and hasMore stay as they were, so a later load-more can
            // try the same rank again.
            showToast(R.string.net_error_desc);
        }
    }

    @Override
    public void onBannersLoaded(List<BannerList.BannerItem> bannerList, ErrorCode code) {
        // On any other code the current banners, including the seeded one, stay; on success the
        // indicator count follows the new list size so the dots match the pages.
        if (code == ErrorCode.SUCCESS) {
            bannerAdapter.setBanners(bannerList);
            pageIndicator.setCount(bannerList.size());
        }
    }

    @Override
    public void onUploadsLoaded(LatestVideoUploadList uploadList, ErrorCode code) {
        // The switcher is shown only when at least one upload arrived; otherwise it is cleared and
        // made INVISIBLE, which keeps its space in the header.
        if (code == ErrorCode.SUCCESS && uploadList.list != null && uploadList.list.size() > 0) {
            viewSwitcher.setVisibility(View.VISIBLE);
            switcherAdapter.setItems(uploadList.list);
        } else {
            switcherAdapter.clear();
            viewSwitcher.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // While looping, pager positions run up to Integer.MAX_VALUE, so they are reduced to a
        // banner index first: position 7 with 3 banners selects dot 1.
        pageIndicator.setSelection(bannerAdapter.toRealPosition(position));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Builds the switcher's item views and fills each one with an upload's avatar and a line of
     * text.
     */
    private class SwitcherAdapter extends UpViewSwitcher.SwitcherAdapter<LatestVideoUploadList.VideoUploadInfo> {

        /**
         * One builder is reused for every bind and emptied at the start of bindView, so no text
         * from the last item carries over.
         */
        private StringBuilder text = new StringBuilder();

        @Override
        public View createView(Context context) {
            return LayoutInflater.from(context).inflate(R.layout.item_second_video_switcher, null);
        }

        @Override
        public void bindView(View view, LatestVideoUploadList.VideoUploadInfo item) {
            text.delete(0, text.length());
            ImageView avatar = view.findViewById(R.id.image_avatar);
            TextView textView = view.findViewById(R.id.text_content);
            ImageLoader.load(view.getContext(), item.userAvatar, avatar, R.drawable.ic_default_avatar);
            // The line reads nickname, two spaces, title; only the first nickName.length()
            // characters get the title color, so for a four-letter nickname characters 0 to 4 are
            // colored.
            text.append(item.nickName).append("  ").append(item.secondTitle);
            textView.setText(StringUtils.colorizeText(view.getContext(), text.toString(), 0, item.nickName.length(),
                    R.color.common_title_color));
        }
    }

    /**
     * Keeps the banner list and shows it as an endless pager once it holds more than one banner;
     * instantiateItem reuses passed-in views through a BannerHolder kept in the view's tag.
     */
    class BannerAdapter extends LoopPagerAdapter {

        private List<BannerList.BannerItem> banners = new ArrayList<>();

        private BannerAdapter() {

        }

        /**
         * Each change calls notifyDataSetChanged so the pager recomputes getCount and redraws.
         */
        public void addBanner(BannerList.BannerItem banner) {
            banners.add(banner);
            notifyDataSetChanged();
        }

        public void setBanners(List<BannerList.BannerItem> items) {
            banners.clear();
            banners.addAll(items);
            notifyDataSetChanged();
        }

        // More than one banner scrolls endlessly
        @Override
        public int getCount() {
            return banners.size() > 1 ? Integer.MAX_VALUE : 1;
        }

        public int toRealPosition(int position) {
            // An empty list maps every position to 0, which also keeps the modulo from dividing by
            // zero.
            return banners == null || banners.size() == 0 ? 0 : position % banners.size();
        }

        @Override
        public View instantiateItem(int position, View convertView, ViewGroup container) {

            // With no banners there is nothing to draw, so no view is returned.
            if (banners == null || banners.size() == 0) {
                return null;
            }

            final BannerList.BannerItem item = banners.get(toRealPosition(position));
            BannerHolder holder;

            // A new view gets a BannerHolder stored as its tag; a reused view takes the holder
            // from its tag, so findViewById runs once per view.
            if (convertView == null) {
                holder = new BannerHolder();
                convertView = View.inflate(getContext(), R.layout.item_second_video_banner, null);
                holder.icon = (ImageView) convertView.findViewById(R.id.daily_header_icon);
                convertView.setTag(holder);
            } else {
                holder = (BannerHolder) convertView.getTag();
            }
            // An empty URL shows the default banner directly; otherwise Glide shows the default
            // while loading and on error, and BannerLoadListener receives the adapter, the view
            // and the item.
            if (!TextUtils.isEmpty(item.imgUrl)) {
                Glide.with(SecondVideoFragment.this).load(item.imgUrl).placeholder(R.drawable.ic_default_banner)
                        .error(R.drawable.ic_default_banner).listener(new BannerLoadListener(this, convertView, item)).into(holder.icon);
            } else {
                holder.icon.setImageResource(R.drawable.ic_default_banner);
            }
            return convertView;
        }
    }

    /**
     * Holds the banner image view looked up once and kept in each reused view's tag.
     */
    private static class BannerHolder {
        ImageView icon;
    }
}
