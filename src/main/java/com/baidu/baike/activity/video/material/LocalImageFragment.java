/*
 * Shows device images in a three-column grid and loads them page by page through
 * LocalImagePresenter, which answers in onImagesLoaded for a first load and in onMoreImagesLoaded
 * for later pages. A first load is tried when the view is created or the fragment becomes visible,
 * but only while the adapter holds no items. It also needs READ_EXTERNAL_STORAGE; without it the
 * fragment asks with request code 2, and onPermissionsGranted makes the request once access is
 * given. mPage is the state these calls share: onLoadMore advances it before each request and a
 * failed page steps it back. updateSelection lets callers change the selected flag of the cell
 * with a given Uri and redraw only that cell.
 */
package com.baidu.baike.activity.video.material;

import android.Manifest;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.Bind;

import com.baidu.baike.R;
import com.baidu.baike.common.activity.BaseFragment;
import com.baidu.baike.common.activity.BasePresenter;
import com.baidu.kc.network.ErrorCode;
import com.baidu.baike.common.permission.PermissionHelper;
import com.baidu.baike.common.adapter.provider.ProviderAdapter;
import com.baidu.baike.common.widget.recycleview.BKRecyclerView;

import java.util.List;

import app.log.AppLogger;

/**
 * 本地图片Fragment。
 */
public class LocalImageFragment extends BaseFragment implements LocalImageView,
        PermissionHelper.PermissionCallback, BKRecyclerView.LoadingListener {

    /**
     * Number of images asked for in each request, always sent together with mPage.
     */
    public static final int PAGE_SIZE = 24;

    @Bind(R.id.recycler_view)
    BKRecyclerView mRecyclerView;

    private ProviderAdapter<MaterialItem> mAdapter;
    private LocalImagePresenter mPresenter = new LocalImagePresenter(this);

    /**
     * Index of the page last requested; it starts at the field default 0 and every request sends
     * it.
     */
    private int mPage;

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onViewCreated(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The adapter must exist before the item count check below reads it.
        initRecyclerView();

        bindPermissionHandler();

        // With an empty list this starts the first load; with items already present nothing is
        // requested.
        if (mAdapter.getItemCount() <= 0) {
            loadImages(false);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onVisible() {
        // Repeats the empty check, so a fragment that got no items earlier, for example because
        // permission was refused, tries again when shown.
        if (mAdapter.getItemCount() <= 0) {
            loadImages(false);
        }
    }

    /**
     * 绑定权限处理回调。
     */
    private void bindPermissionHandler() {
        ImagePermissionHandler handler = new ImagePermissionHandler(this);
        addListener(handler, 3);
    }

    /**
     * 加载图片。
     *
     * @param isLoadMore true: 加载更多
     */
    private void loadImages(boolean isLoadMore) {
        // Without the permission nothing loads here; the request code 2 is what
        // onPermissionsGranted checks before loading.
        if (!PermissionHelper.hasPermissions(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
            PermissionHelper.requestPermissions(this, getString(R.string.camera_permissions_tip),
                    2, Manifest.permission.READ_EXTERNAL_STORAGE);
        } else {
            AppLogger.debug("已经有访问本地图片的权限了");
            showLoading();
            // Passing isLoadMore picks which callback the presenter answers with, onImagesLoaded
            // or onMoreImagesLoaded.
            mPresenter.loadImages(getContext(), PAGE_SIZE, mPage, isLoadMore);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_second_video_local_image;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean isTitleVisible() {
        return false;
    }

    /**
     * 初始化RecyclerView。
     */
    private void initRecyclerView() {
        // Three images per row.
        final GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Only load-more paging is used; onRefresh below is empty.
        mRecyclerView.setPullRefreshEnabled(false);
        // This fragment gets the recycler view's onLoadMore and onRefresh calls.
        mRecyclerView.setLoadingListener(this);
        mRecyclerView.addOnScrollListener(new ImageScrollListener(this));
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new ProviderAdapter<>();
        final LocalImageProvider provider = new LocalImageProvider();
        mAdapter.register(provider);
        mRecyclerView.setAdapter(mAdapter);
        // The click listener gets this fragment, so a tapped image can be routed back to it.
        provider.setListener(new LocalImageClickListener(this));
    }

    /**
     * 更新图片的选中状态。
     *
     * @param uri     Uri
     * @param checked true: 选中。
     */
    public void updateSelection(Uri uri, boolean checked) {
        List<MaterialItem> list = mAdapter.getItems();
        // -1 means no match; the loop stops at the first item whose Uri equals the argument, so
        // item Uris must not be null.
        int position = -1;
        for (int i = 0; i < list.size(); i++) {
            MaterialItem item = list.get(i);
            if (item.getUri().equals(uri)) {
                position = i;
                break;
            }
        }

        if (position != -1) {
            // Removing and re-inserting at the same index keeps order and size, and
            // notifyItemChanged redraws only that cell, where bindHolder reads the selected flag.
            MaterialItem newItem = list.remove(position);
            newItem.setSelected(!checked);
            list.add(position, newItem);
            mAdapter.notifyItemChanged(position);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onImagesLoaded(List<MaterialItem> items, ErrorCode code) {
        hideLoading();
        // hasMore is reset to true on every first-page result, so paging can start again after an
        // earlier empty page.
        mRecyclerView.setHasMore(true);
        if (code == ErrorCode.SUCCESS) {
            // A successful but empty result shows the adapter's empty view; any other error code
            // shows its error view.
            if(items.size() > 0) {
                mAdapter.setItems(items, false);
            } else {
                mAdapter.showEmpty();
            }
        } else {
            mAdapter.showError();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onMoreImagesLoaded(List<MaterialItem> items, ErrorCode code) {
        hideLoading();
        // The load-more state is completed on every outcome. On failure nothing is added,
        // hasMore stays true and mPage steps back so the same page is asked for again.
        mRecyclerView.loadMoreComplete();
        mRecyclerView.setHasMore(true);
        if (code == ErrorCode.SUCCESS) {
            if (items.size() > 0) {
                mAdapter.appendItems(items);
            } else {
                // An empty page ends paging, and mPage keeps that page's index: if pages 0 and 1
                // held images and page 2 came back empty, mPage stays 2.
                mRecyclerView.setHasMore(false);
            }
        } else {
            mPage--;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only the code 2 request from loadImages starts a load, and only when its first
        // permission is READ_EXTERNAL_STORAGE. perms must hold at least one entry.
        if (requestCode == 2
                && perms.get(0).equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            // Always a first-page load, so the result arrives in onImagesLoaded.
            showLoading();
            mPresenter.loadImages(getContext(), PAGE_SIZE, mPage, false);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        // PermissionHelper then passes the result on to onPermissionsGranted or
        // onPermissionsDenied of this fragment.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) { }

    /**
     * {@inheritDoc}
     */
    @Override
    protected BasePresenter getPresenter() {
        return mPresenter;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onRefresh() { }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onLoadMore() {
        // The page index advances before the request; onMoreImagesLoaded steps it back if this
        // page fails.
        mPage++;
        // true routes the result to onMoreImagesLoaded, which appends the items instead of
        // replacing the list.
        mPresenter.loadImages(getContext(), PAGE_SIZE, mPage, true);
    }

}
