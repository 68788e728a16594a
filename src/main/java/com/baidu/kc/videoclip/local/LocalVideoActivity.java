/*
 * Shows the device's local videos in a four-column grid and routes taps on them. onCreate builds
 * the views and, while the adapter is still empty, calls loadVideos. loadVideos first makes sure
 * the storage permission is granted, then shows loading and hands the activity to
 * LocalVideoPresenter. onVideosLoaded, the LocalVideoView callback, puts a placeholder cell in
 * front of the list and replaces the adapter's items with it. Most methods first offer their call
 * to the static Interceptable $ic and skip their own body when it returns a non-null result.
 */
package com.baidu.kc.videoclip.local;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.baidu.kc.framework.base.BaseTitleActivity;
import com.baidu.kc.network.ErrorCode;
import app.permission.ui.PermissionManager;
import com.baidu.kc.videoclip.ResourceIds;
import com.baidu.kc.videoclip.VideoClipNewActivity;
import com.baidu.kc.widget.recyclerview.VSRecyclerView;
import com.baidu.kc.widget.recyclerview.adapter.VSRecyclerAdapter;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.ugc.UgcSdk;
import com.baidu.ugc.api.AppContext;

import java.util.ArrayList;
import java.util.List;

import app.home.launch.ScreenUtils;
import app.storage.StatusBarUtil;
import app.toast2.ToastUtil;
import app.ui.base.ViewRequestBinder;

public class LocalVideoActivity extends BaseTitleActivity implements PermissionManager.PermissionCallback, LocalVideoView {
    public static Interceptable $ic;
    /**
     * Number of grid columns; it is also the divisor when the cell width is derived in
     * initRecyclerView.
     */
    public static final int SPAN_COUNT = 4;
    /**
     * State values read by showState; onVideosLoaded passes 0 to show the grid.
     */
    public static final int STATE_CONTENT = 0;
    public static final int STATE_EMPTY = 1;
    public transient FieldHolder $fh;
    public VSRecyclerAdapter<VideoItem> adapter;
    public TextView emptyView;
    /**
     * Built with this activity as its view; createPresenter hands back this same instance.
     */
    public LocalVideoPresenter presenter = new LocalVideoPresenter(this);
    public VSRecyclerView mRecyclerView;
    /**
     * Gap in pixels between cells and at the grid edges, set once in initRecyclerView.
     */
    public int space;
    public SpaceItemDecoration spaceDecoration;

    /**
     * If $ic is set, the interceptor gets an init context; when it sets flag bit 1, the
     * interceptor runs the init body for this instance and the constructor returns early.
     */
    public LocalVideoActivity() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    /**
     * Page name "album_select" unless the interceptor supplies another string.
     */
    public String getPage() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048578, this)) != null) {
            return (String) result.objValue;
        }
        return "album_select";
    }

    @Override
    public void onCreate(Bundle bundle) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048582, this, bundle) == null) {
            super.onCreate(bundle);
            setContentView(ResourceIds.layout.activity_local_video);
            getTitleBarView().setBackgroundColor(getResources().getColor(ResourceIds.color.theme_color));
            StatusBarUtil.setTranslucentForImageView(this, 0, getTitleBarView());
            initViews();
            // adapter is only created inside initViews, so that call must come first. The load is
            // skipped when the adapter already holds items.
            if (this.adapter.getItemCount() <= 0) {
                loadVideos();
            }
        }
    }

    /**
     * Returns true unless the interceptor returns a different boolean.
     */
    public boolean isImmersive() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable == null || (result = interceptable.invokeV(1048579, this)) == null) {
            return true;
        }
        return result.booleanValue;
    }

    @Override
    public void onResume() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048584, this) == null) {
            super.onResume();
            // Runs on every resume, so the shared AppContext is pointed back at this app's
            // application context each time the screen returns.
            AppContext.setContext(getApplicationContext());
            StatusBarUtil.applyStatusBar(this);
        }
    }

    @Override
    public void onDestroy() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048583, this) == null) {
            // Publish data held by UgcSdk is cleared before the activity is torn down.
            UgcSdk.getInstance().clearPublishData(getApplicationContext());
            super.onDestroy();
        }
    }

    private void initViews() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65537, this) == null) {
            // Title bar shows a close icon on the left and the external videos title.
            setLeftIconRes(ResourceIds.DrawableIds.local_video_close);
            setTitle(ResourceIds.string.external_videos);
            this.mRecyclerView = (VSRecyclerView) findViewById(ResourceIds.id.recycler_view);
            this.emptyView = (TextView) findViewById(ResourceIds.id.text_no_video);
            // Both views must be found before this call, since the grid setup uses mRecyclerView.
            initRecyclerView();
        }
    }

    private void loadVideos() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65538, this) == null) {
            // Without the permission, nothing loads here. The request's callbacks lead either to
            // onPermissionGranted, which calls this method again, or to a toast.
            if (!hasPermissions(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                PermissionManager.getInstance().requestPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE", this);
                return;
            }
            // Loading is shown only after the permission check passes, so a denied request leaves
            // no spinner behind.
            showLoading();
            this.presenter.loadLocalVideos(this);
        }
    }

    private void initRecyclerView() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65539, this) == null) {
            // 3 dp becomes pixels for this screen, truncated to int, for example 9 px at density 3.
            this.space = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.0f, getResources().getDisplayMetrics());
            this.spaceDecoration = new SpaceItemDecoration(this.space, this.space);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, SPAN_COUNT);
            this.mRecyclerView.setLayoutManager(gridLayoutManager);
            this.mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            // Pull refresh and load-more are both turned off, so the grid shows only what
            // onVideosLoaded delivers.
            this.mRecyclerView.setLoadingMoreEnabled(false);
            this.mRecyclerView.setPullRefreshEnabled(false);
            this.mRecyclerView.addItemDecoration(this.spaceDecoration);
            this.adapter = new VSRecyclerAdapter<>();
            // Cell side: four columns leave five gaps (both outer edges plus three between cells).
            // At 1080 px wide with space = 9 px, (1080 - 45) / 4 = 258 px.
            int screenWidth = (ScreenUtils.getScreenWidth(this) - (this.space * 5)) / SPAN_COUNT;
            // Each thumbnail cell receives the computed side length in pixels.
            VideoThumbAdapter videoThumbAdapter = new VideoThumbAdapter(screenWidth);
            this.adapter.register(videoThumbAdapter);
            this.mRecyclerView.setAdapter(this.adapter);
            // Both callbacks use the enclosing activity as their context.
            videoThumbAdapter.setOnVideoClickListener(new VideoThumbAdapter.VideoClickListener() {
                public static Interceptable $ic;
                public transient FieldHolder $fh;

                {
                    // Same init handshake as the activity constructor; the enclosing activity is
                    // passed as the single init argument.
                    Interceptable interceptable = $ic;
                    if (interceptable != null) {
                        InitContext context = TitanRuntime.newInitContext();
                        (context.initArgs = new Object[1])[0] = LocalVideoActivity.this;
                        interceptable.invokeUnInit(65536, context);
                        int flag = context.flag;
                        if ((flag & 1) != 0) {
                            context.thisArg = this;
                            interceptable.invokeInitBody(65536, context);
                        }
                    }
                }

                @Override
                public void openVideo(VideoItem videoItem) {
                    Interceptable interceptable = $ic;
                    if (interceptable == null || interceptable.invokeL(1048576, this, videoItem) == null) {
                        // Opens the clip editor for the tapped video's file path.
                        VideoClipNewActivity.start(LocalVideoActivity.this, videoItem.getPath());
                    }
                }

                @Override
                public void shareVideo(VideoItem videoItem) {
                    Interceptable interceptable = $ic;
                    if (interceptable == null || interceptable.invokeL(1048577, this, videoItem) == null) {
                        // The tapped item is not read; sharing starts capture from this activity.
                        AppContext.getInstance().startCapture(LocalVideoActivity.this);
                    }
                }
            });
        }
    }

    /**
     * Shows the grid in place of the loading state, whatever the list holds.
     */
    @Override
    public void onVideosLoaded(List<VideoItem> list, ErrorCode errorCode) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048577, this, list, errorCode) == null) {
            showContent();
            showState(0);
            // A null list becomes an empty one, so the grid then holds only the placeholder cell.
            if (list == null) {
                list = new ArrayList<>();
            }
            // leading placeholder cell ahead of the local videos
            list.add(0, new VideoItem(-1L, "", 0L));
            // The whole item list is swapped at once, not appended.
            this.adapter.replaceItems(list);
        }
    }

    /**
     * Any value other than 0 or 1 leaves both views unchanged.
     */
    private void showState(int state) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(65542, this, state) == null) {
            if (state == 0) {
                // Exactly one of the grid and the empty text is shown.
                this.mRecyclerView.setVisibility(View.VISIBLE);
                this.emptyView.setVisibility(View.GONE);
            } else if (state == 1) {
                this.mRecyclerView.setVisibility(View.GONE);
                this.emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public ViewRequestBinder createPresenter() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        return (interceptable == null || (result = interceptable.invokeV(1048585, this)) == null) ? this.presenter : (ViewRequestBinder) result.objValue;
    }

    @Override
    public void onPermissionGranted() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048580, this) == null) {
            // loadVideos checks the permission again before it loads.
            loadVideos();
        }
    }

    @Override
    public void onRationaleNeeded() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048581, this) == null) {
            // Toast telling the user that the video permission is missing; no load is attempted.
            ToastUtil.show(getBaseContext(), ResourceIds.string.video_permission_none_tip);
        }
    }

    @Override
    public void onSettingsDialogShown() {
        // Shares the rationale toast, and it does not consult the interceptor itself.
        onRationaleNeeded();
    }

    /**
     * Static permission check, used by loadVideos with a single storage permission.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeLL(65540, null, context, permissions)) != null) {
            return result.booleanValue;
        }
        // Below Android 6.0 (API 23) permissions are granted at install time, so the check passes
        // without asking.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        // An empty permission list passes. Every listed permission must be granted for the
        // result to be true.
        for (String permission : permissions) {
            if (!(ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED)) {
                return false;
            }
        }
        return true;
    }

    public static void launch(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65541, null, context) == null) {
            Intent intent = new Intent(context, LocalVideoActivity.class);
            // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
