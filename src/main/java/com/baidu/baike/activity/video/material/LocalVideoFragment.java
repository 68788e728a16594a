/*
 * Shows device videos in a three-column grid, loaded in one request through LocalVideoPresenter,
 * which answers in onVideosLoaded. A load is tried when the view is created or the fragment
 * becomes visible while the adapter is empty, and only with WRITE_EXTERNAL_STORAGE held; otherwise
 * the fragment asks for it with REQUEST_CODE_STORAGE. The answer goes through
 * onRequestPermissionsResult and PermissionHelper to onPermissionsGranted, which retries the load,
 * or onPermissionsDenied, which shows a toast. showContentState switches between the list and the
 * no-video text. The thumbnail width is worked out once from the screen width and handed to
 * LocalVideoProvider.
 */
package com.baidu.baike.activity.video.material;

import android.Manifest;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.baidu.baike.R;
import com.baidu.baike.common.activity.BaseFragment;
import com.baidu.baike.common.activity.BasePresenter;
import app.toast2.ToastUtil;
import com.baidu.kc.network.ErrorCode;
import com.baidu.baike.common.permission.PermissionHelper;
import com.baidu.baike.common.adapter.provider.ProviderAdapter;
import com.baidu.baike.common.widget.recycleview.BKRecyclerView;
import app.home.launch.ScreenUtils;

import java.util.List;

/**
 * 本地视频Fragment。
 */
public class LocalVideoFragment extends BaseFragment implements
        LocalVideoView,
        PermissionHelper.PermissionCallback {

    /** 本地视频请求权限请求码 */
    private static final int REQUEST_CODE_STORAGE = 3;

    private static final int REQUEST_CODE_STORAGE_RETRY = 3;

    /** 显示视频列表 */
    public static final int STATE_CONTENT = 0;

    /** 没有视频的提示 */
    public static final int STATE_EMPTY = 1;

    @Bind(R.id.recycler_view)
    BKRecyclerView mRecyclerView;

    //没有视频的提示
    @Bind(R.id.text_no_video)
    TextView mNoVideo;

    private GridSpacingItemDecoration mItemDecoration;
    private ProviderAdapter<LocalVideoItem> mAdapter;
    private LocalVideoPresenter mPresenter = new LocalVideoPresenter(this);

    /**
     * Spacing in pixels, set in initRecyclerView before the decoration and the thumbnail width use
     * it.
     */
    private int mItemSpacing;

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onViewCreated(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initRecyclerView();

        if (mAdapter.getItemCount() <= 0) {
            loadVideosWithPermission();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onVisible() {
        if (mAdapter.getItemCount() <= 0) {
            loadVideosWithPermission();
        }
    }

    /**
     * 加载本地视频，需携带权限。
     */
    private void loadVideosWithPermission() {
        // The request uses the fragment's own requestPermissions, so the answer comes back to this
        // fragment's onRequestPermissionsResult.
        if (!PermissionHelper.hasPermissions(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_CODE_STORAGE);
        } else {
            showLoading();
            // The loading view shown here is hidden again in onVideosLoaded.
            mPresenter.loadVideos(getContext());
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionHelper passes the answer on to onPermissionsGranted or onPermissionsDenied.
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_second_video_local_video;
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
        //将dp值转换为pixel值
        mItemSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f,
                getResources().getDisplayMetrics());
        // mItemSpacing is 5dp cast to int, which drops the fraction: at a density of 2.75, 13.75
        // px becomes 13; the same value is used for both spacing arguments.
        mItemDecoration = new GridSpacingItemDecoration(mItemSpacing, mItemSpacing);
        final GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // This fragment has no load-more or refresh handler, so both are off and all videos come
        // from the single request.
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.addItemDecoration(mItemDecoration);
        mAdapter = new ProviderAdapter<>();

        // Two spacings per column for three columns are taken off the screen width before dividing
        // by 3: at 1080 px with 15 px spacing, (1080 - 90) / 3 = 330 px, and integer division
        // drops any remainder.
        final int thumbWidth = (ScreenUtils.getScreenWidth(getContext()) - 2 * mItemSpacing * 3) / 3;

        final LocalVideoProvider provider = new LocalVideoProvider(thumbWidth);
        mAdapter.register(provider);
        mRecyclerView.setAdapter(mAdapter);
        provider.setListener(new LocalVideoClickListener(this));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onVideosLoaded(List<LocalVideoItem> items, ErrorCode code) {
        hideLoading();
        // The && stops before items is read when the code is not SUCCESS; a failure and an empty
        // list both show the no-video text.
        if (code == ErrorCode.SUCCESS && items.size() > 0) {
            showContentState(STATE_CONTENT);
            mAdapter.setItems(items, false);
        } else {
            //没有视频
            showContentState(STATE_EMPTY);
        }
    }

    /**
     * 显示或隐藏内容视图。
     *
     * @param showState 内容，{@link LocalVideoFragment#STATE_CONTENT}: 显示，
     *                  {@link LocalVideoFragment#STATE_EMPTY}: 没有视频
     */
    private void showContentState(int showState) {
        // Any other value leaves both views as they are.
        switch (showState) {
            case STATE_CONTENT:
                mRecyclerView.setVisibility(View.VISIBLE);
                mNoVideo.setVisibility(View.GONE);
                break;
            case STATE_EMPTY:
                mRecyclerView.setVisibility(View.GONE);
                mNoVideo.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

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
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == REQUEST_CODE_STORAGE) {
            // loadVideosWithPermission checks the permission again before loading.
            loadVideosWithPermission();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == REQUEST_CODE_STORAGE) {
            // Only a toast; the list stays empty, so a later onVisible asks for the permission
            // again.
            ToastUtil.show(getContext(), R.string.video_permission_none_tip);
        }
    }

}
