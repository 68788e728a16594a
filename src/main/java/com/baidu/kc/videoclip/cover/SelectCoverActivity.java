/*
 * Lets the user pick a cover frame from an .mp4 video and returns it as a saved JPEG. On creation
 * the video path and start position come from saved state or the intent, and the file is checked.
 * The cover folder is set to the draft root, and the shared CoverCache is cleared when the stored
 * video path differs from this one. Six thumbnails are then listed, taken from the cache or
 * extracted on an io thread, with a slide bar over them. Each touch or drag extracts a full-size
 * frame off the main thread and shows it. Confirm writes a copy of the shown frame and finishes
 * with its path and position.
 */
package com.baidu.kc.videoclip.cover;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.kc.conf.AppPreference;
import com.baidu.kc.framework.base.BaseTitleActivity;
import app.log.AppLogger;
import app.sp.SpHelper;
import app.toast2.ToastUtil;
import app.storage.ScreenUtils2;
import com.baidu.kc.videoclip.ResourceIds;
import com.baidu.kc.videoclip.VideoFrameExtractor;
import com.baidu.kc.videoclip.draft.DraftManager;
import com.baidu.kc.widget.recyclerview.VSRecyclerView;
import com.baidu.kc.widget.recyclerview.adapter.VSRecyclerAdapter;
import com.baidu.ugc.api.AppContext;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SelectCoverActivity extends BaseTitleActivity {
    public static final String COVER_KEY = "cover_key";
    /**
     * Width-to-height ratio of a thumbnail, so height = width / 0.75; a 150 px wide thumbnail is
     * 200 px high.
     */
    public static final double COVER_RATIO = 0.75d;
    public static final int ITEM_TYPE_COVER = 1001;
    /**
     * Subtracted from the video end so requested frames fall inside the video rather than exactly
     * at its end.
     */
    public static final int LAST_FRAME_OFFSET_MS = 500;
    /**
     * Sizes the seek-point array; initView divides by the literal 6.0f, so the two must agree.
     */
    public static final int MAX_COVER_COUNT = 6;
    public static final String PATH_KEY = "path_key";
    public static final String SELECTED_COVER_KEY = "selected_cover";
    public static final String INITIAL_PERCENT_KEY = "initial_percent";
    /**
     * Video path, restored from saved state first and otherwise read from the intent in
     * checkVideoValid.
     */
    public String mPath;
    /**
     * Path written to preferences once thumbnails are loaded; the next open compares against it to
     * decide whether cached covers still apply.
     */
    public String mLastVideoPath;
    /**
     * Draft root path ending in "/"; it stays null when initData could not get the root, and
     * onCreate then stops.
     */
    public String mCoverDirPath;
    public VideoFrameExtractor mFrameProvider;
    public VSRecyclerAdapter<CoverItem> mAdapter;
    public VSRecyclerView mRecyclerView;
    public SlideBarView mSlideBar;
    public ImageView mImageView;
    /**
     * Video length in ms, parsed from the extractor's duration string in initView.
     */
    public long mDurationMs;
    public int mCoverWidth;
    public int mCoverHeight;
    /**
     * Size of the large preview, measured on its first layout; it is zero until then and is used
     * as the extracted frame size.
     */
    public int mImageWidth;
    public int mImageHeight;
    /**
     * Frame currently on screen; the previous one is recycled whenever a new frame replaces it.
     */
    public Bitmap mCoverBitmap;
    public GestureDetector mGestureDetector;
    /**
     * Last seek position as a fraction of the duration; it is saved with the instance and returned
     * in the result.
     */
    public float mPercent = 0.0f;
    public View mCloseButton;
    public View mConfirmButton;

    /**
     * One listener serves both buttons and tells them apart by view identity.
     */
    public View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override // android.view.View.OnClickListener
        public void onClick(View v) {
            if (v == SelectCoverActivity.this.mConfirmButton) {
                SelectCoverActivity.this.onConfirm();
            } else if (v == SelectCoverActivity.this.mCloseButton) {
                SelectCoverActivity.this.finish();
            }
        }
    };

    /**
     * The position is the fraction to open at; checkVideoValid reads it only if no saved state
     * supplied a path.
     */
    public static Intent createIntent(Context context, String videoPath, float position) {
        Intent localIntent = new Intent(context, SelectCoverActivity.class);
        localIntent.putExtra(PATH_KEY, videoPath);
        localIntent.putExtra(INITIAL_PERCENT_KEY, position);
        return localIntent;
    }

    @Override // android.app.Activity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes priority over the intent, because checkVideoValid reads the intent
        // only while mPath is still null.
        if (savedInstanceState != null) {
            this.mPath = savedInstanceState.getString(PATH_KEY);
            this.mPercent = savedInstanceState.getFloat(INITIAL_PERCENT_KEY);
        }
        // When the video is invalid, checkVideoValid has already called finish, so no views are
        // set up. It reads the intent only when no path was restored above.
        if (!checkVideoValid()) {
            return;
        }
        // initData finishes the activity without setting mCoverDirPath when there is no root
        // folder, so the check below skips all view setup.
        initData();
        if (this.mCoverDirPath == null) {
            return;
        }
        // requestWindowFeature must run before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(ResourceIds.layout.activity_select_cover);
        bindViews();
        initView();
    }

    @Override // android.app.Activity
    public void onResume() {
        super.onResume();
        AppContext.setContext(getApplicationContext());
    }

    private void initData() {
        // The extractor is created before the folder check, so it exists even when initData then
        // finishes.
        this.mFrameProvider = new VideoFrameExtractor(this.mPath);
        File rootFolder = DraftManager.getRootDir();
        if (rootFolder != null) {
            StringBuilder builder = new StringBuilder();
            builder.append(rootFolder.getAbsolutePath()).append("/");
            this.mCoverDirPath = builder.toString();
            CoverCache.getInstance().setCacheDir(this.mCoverDirPath);
            // Reads the video path stored after the last successful thumbnail load; when it
            // matches, loadCoverImages can reuse the cached keys.
            this.mLastVideoPath = SpHelper.getInstance().getStringForKey(AppPreference.CURRENT_VIDEO_PATH);
            // Covers cached for another video are stale
            if (!StringUtils.equals(this.mLastVideoPath, this.mPath)) {
                CoverCache.getInstance().clear();
                // The new path reaches preferences only in scheduleSlideBarSync, after the
                // thumbnails have finished loading.
                this.mLastVideoPath = this.mPath;
                return;
            }
            return;
        }
        // Reached only when DraftManager returns no root folder.
        AppLogger.error("failed to get root directory for select cover");
        ToastUtil.showToast(this, ResourceIds.string.cannot_use_sdcard);
        finish();
    }

    @Override // android.app.Activity
    public void onSaveInstanceState(Bundle outState) {
        // Path and position are kept so a recreated activity reopens the same video at the same
        // spot.
        super.onSaveInstanceState(outState);
        outState.putString(PATH_KEY, this.mPath);
        outState.putFloat(INITIAL_PERCENT_KEY, this.mPercent);
    }

    private boolean checkVideoValid() {
        Intent intent = getIntent();
        if (intent != null && this.mPath == null) {
            this.mPath = intent.getStringExtra(PATH_KEY);
            this.mPercent = intent.getFloatExtra(INITIAL_PERCENT_KEY, 0.0f);
        }
        File videoFile = null;
        if (this.mPath != null) {
            videoFile = new File(this.mPath);
        }
        // Rejects a null path and any file that is missing, is not a regular file, is empty or has
        // a name not ending in ".mp4"; the check is case-sensitive, so "clip.MP4" is rejected.
        if (videoFile == null || !videoFile.exists() || !videoFile.isFile() || videoFile.length() <= 0 || !videoFile.getName().endsWith(".mp4")) {
            ToastUtil.showToastText(this, getString(ResourceIds.string.video_invalid));
            finish();
            return false;
        }
        return true;
    }

    private void bindViews() {
        this.mImageView = (ImageView) findViewById(ResourceIds.id.image_view);
        this.mRecyclerView = (VSRecyclerView) findViewById(ResourceIds.id.cover_rv);
        this.mSlideBar = (SlideBarView) findViewById(ResourceIds.id.ugc_pick_cover_slideBar);
        this.mCloseButton = findViewById(ResourceIds.id.btn_close);
        this.mConfirmButton = findViewById(ResourceIds.id.btn_confirm);
        this.mCloseButton.setOnClickListener(this.mOnClickListener);
        this.mConfirmButton.setOnClickListener(this.mOnClickListener);
        // Must run after the lookups above, because it uses mSlideBar, mRecyclerView and
        // mImageView.
        setupListeners();
    }

    private void setupListeners() {
        this.mSlideBar.setOnProgressListener(new SlideBarView.ProgressListener() {
            @Override
            public void onProgressChanged(float percent) {
                SelectCoverActivity.this.seekToPercent(percent);
            }
        });
        // List touches go to the gesture detector, which is assigned just below, before any touch
        // can arrive.
        this.mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override // android.view.View.OnTouchListener
            public boolean onTouch(View v, MotionEvent event) {
                return SelectCoverActivity.this.mGestureDetector.onTouchEvent(event);
            }
        });
        // A touch-down on the list moves the slide bar to that point and seeks to the bar's
        // resulting percent.
        this.mGestureDetector = new GestureDetector(new GestureDetector.SimpleOnGestureListener() {
            @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
            public boolean onDown(MotionEvent e) {
                SelectCoverActivity.this.mSlideBar.handleTouchMove(e);
                SelectCoverActivity.this.seekToPercent(SelectCoverActivity.this.mSlideBar.getCurrentPercent());
                return true;
            }
        });
        // Waits for the first layout so the preview has a real size before the first frame is
        // extracted. It removes itself so it runs once, then shows the frame at the starting
        // position.
        this.mImageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
            public void onGlobalLayout() {
                SelectCoverActivity.this.mImageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                SelectCoverActivity.this.mImageWidth = SelectCoverActivity.this.mImageView.getWidth();
                SelectCoverActivity.this.mImageHeight = SelectCoverActivity.this.mImageView.getHeight();
                SelectCoverActivity.this.seekToPercent(SelectCoverActivity.this.mPercent);
            }
        });
    }

    private void initView() {
        // Long.parseLong throws NumberFormatException if the extractor's duration string is not a
        // plain integer.
        this.mDurationMs = Long.parseLong(this.mFrameProvider.getDuration());
        // Six thumbnails fill the width left of the margin; with a 1080 px screen and a 60 px
        // margin, width is 170 and height is (int)(170 / 0.75) = 226.
        this.mCoverWidth = (int) ((ScreenUtils2.getScreenWidth(this) - getResources().getDimensionPixelSize(ResourceIds.dimen.select_cover_list_left_margin)) / 6.0f);
        this.mCoverHeight = (int) (this.mCoverWidth / COVER_RATIO);
        // The slide bar is sized to exactly one thumbnail so it can sit over any item.
        ViewGroup.LayoutParams localLayoutParams = this.mSlideBar.getLayoutParams();
        localLayoutParams.width = this.mCoverWidth;
        localLayoutParams.height = this.mCoverHeight;
        this.mSlideBar.setLayoutParams(localLayoutParams);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        // ITEM_TYPE_COVER is the same type every CoverItem is built with.
        CoverViewHolderFactory factory = new CoverViewHolderFactory(this.mCoverWidth, this.mCoverHeight, ITEM_TYPE_COVER);
        this.mAdapter = new VSRecyclerAdapter<>();
        this.mAdapter.register(factory);
        // The list is fixed: no paging, pull-to-refresh or load-more.
        this.mRecyclerView.setHasMore(false);
        this.mRecyclerView.setPullRefreshEnabled(false);
        this.mRecyclerView.setLoadingMoreEnabled(false);
        this.mRecyclerView.setLayoutManager(manager);
        this.mRecyclerView.setAdapter(this.mAdapter);
        // Adds a 1 px gap to the left of every item except the first.
        this.mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (parent.getChildLayoutPosition(view) != 0) {
                    outRect.left = 1;
                }
            }
        });
        // Runs after the adapter is attached, because loading adds items to it.
        loadCoverImages();
    }

    public void onConfirm() {
        // Confirm does nothing before a frame is shown. The task gets an immutable copy, so a
        // later seek that recycles mCoverBitmap cannot affect the bitmap being written.
        if (this.mCoverBitmap != null) {
            new SaveCoverTask(this).execute(this.mCoverBitmap.copy(Bitmap.Config.ARGB_8888, false));
        }
    }

    // Six evenly spaced timestamps in ms; the last one is pulled back so it still lies inside the video.
    private long[] computeSeekPoints() {
        float[] positions = {0.0f, 0.2f, 0.4f, 0.6f, 0.8f, 1.0f};
        long[] points = new long[MAX_COVER_COUNT];
        for (int i = 0; i < points.length; i++) {
            // For a 10000 ms video the points are 0, 2000, 4000, 6000, 8000 and 10000 - 500 = 9500
            // ms.
            points[i] = (long) (this.mDurationMs * positions[i]);
            if (i == points.length - 1) {
                points[i] = points[i] - LAST_FRAME_OFFSET_MS;
            }
        }
        return points;
    }

    public void loadCoverImages() {
        // On a cache hit the stored keys become list items directly and no frames are extracted.
        if (CoverCache.getInstance().isLoaded()) {
            List<String> list = CoverCache.getInstance().getKeys();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                CoverItem localObject = new CoverItem(ITEM_TYPE_COVER, list.get(i));
                this.mAdapter.addItem(localObject);
            }
            scheduleSlideBarSync();
            return;
        }
        // Frames are saved on an io thread and each key is added on the main thread as it arrives;
        // empty keys are skipped, so the list can hold fewer than six items.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override // io.reactivex.rxjava3.core.ObservableOnSubscribe
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                long[] seekPoints = SelectCoverActivity.this.computeSeekPoints();
                for (int i = 0; i < seekPoints.length; i++) {
                    String cacheKey = SelectCoverActivity.this.mFrameProvider.saveFrame(seekPoints[i], SelectCoverActivity.this.mCoverDirPath, SelectCoverActivity.this.mCoverWidth, SelectCoverActivity.this.mCoverHeight);
                    if (!TextUtils.isEmpty(cacheKey)) {
                        emitter.onNext(cacheKey);
                    }
                }
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<String>() {
            @Override
            public void onNext(String coverKey) {
                appendCover(coverKey);
            }

            @Override
            public void onError(Throwable e) {
                AppLogger.warning(e.getMessage());
                // After an error the slide bar is still synced once the list lays out, but the
                // cache is not marked loaded and the path is not stored, so the next open extracts
                // again.
                SelectCoverActivity.this.mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(SelectCoverActivity.this::syncSlideBar);
                SelectCoverActivity.this.mRecyclerView.requestLayout();
                if (isDisposed()) {
                    dispose();
                }
            }

            @Override
            public void onComplete() {
                // Runs only after all six points were tried, then marks the cache loaded and syncs
                // the slide bar.
                SelectCoverActivity.this.scheduleSlideBarSync();
                if (isDisposed()) {
                    dispose();
                }
            }

            public void appendCover(String coverKey) {
                CoverItem localObject = new CoverItem(ITEM_TYPE_COVER, coverKey);
                SelectCoverActivity.this.mAdapter.addItem(localObject);
            }
        });
    }

    private void scheduleSlideBarSync() {
        // Marks the cache loaded and stores this video's path, so the next open for the same video
        // reuses these thumbnails.
        CoverCache.getInstance().setLoaded(true);
        SpHelper.getInstance().putStringForKey(AppPreference.CURRENT_VIDEO_PATH, this.mLastVideoPath);
        // The slide bar range depends on the list's laid-out bounds, so syncing waits for a layout
        // pass.
        this.mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(this::syncSlideBar);
    }

    private void syncSlideBar() {
        // The range runs from the list's left edge to its right edge minus the bar width, which
        // keeps the bar inside the list; then mPercent is applied to it.
        this.mSlideBar.setRange(this.mRecyclerView.getLeft(), this.mRecyclerView.getRight() - this.mSlideBar.getWidth());
        this.mSlideBar.setProgress(this.mPercent);
    }

    private void seekToPercent(float percent) {
        this.mPercent = percent;
        // Seek position in microseconds; the very end is pulled back like the last list frame
        final long seekUs = percent == 1.0f ? (this.mDurationMs - LAST_FRAME_OFFSET_MS) * 1000 : (long) (this.mDurationMs * percent * 1000.0f);
        // Extracts the frame at the preview's measured size on an io thread and shows it on the
        // main thread; errors are only logged.
        bindModel(Observable.just(Long.valueOf(seekUs)).observeOn(Schedulers.io()).map(new Function<Long, Bitmap>() {
                @Override // io.reactivex.rxjava3.functions.Function
                public Bitmap apply(Long l) throws Throwable {
                    return extractFrame(l);
                }

                public Bitmap extractFrame(Long time) {
                    return SelectCoverActivity.this.mFrameProvider.getFrame(seekUs, SelectCoverActivity.this.mImageWidth, SelectCoverActivity.this.mImageHeight);
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Bitmap>() {
                @Override // io.reactivex.rxjava3.functions.Consumer
                public void accept(Bitmap bitmap) throws Throwable {
                    onBitmap(bitmap);
                }

                public void onBitmap(Bitmap bitmap) {
                    SelectCoverActivity.this.showCoverBitmap(bitmap);
                }
            }, new Consumer<Throwable>() {
                @Override // io.reactivex.rxjava3.functions.Consumer
                public void accept(Throwable error) throws Throwable {
                    AppLogger.warning(error.getMessage());
                }
            }));
    }

    private void showCoverBitmap(Bitmap bitmap) {
        // A null frame leaves the current cover in place.
        if (bitmap == null) {
            return;
        }
        Bitmap bitmap2 = this.mCoverBitmap;
        // The old bitmap is recycled before the new one goes into both the preview and the slide
        // bar.
        if (bitmap2 != null && !bitmap2.isRecycled()) {
            this.mCoverBitmap.recycle();
        }
        this.mImageView.setImageBitmap(bitmap);
        this.mSlideBar.setImageBitmap(bitmap);
        this.mCoverBitmap = bitmap;
    }

    public boolean isImmersive() {
        return false;
    }

    public String getPage() {
        return "cover_update";
    }

    /**
     * Static task holding the activity only through mActivity, which it clears once the result is
     * delivered.
     */
    private static class SaveCoverTask extends AsyncTask<Bitmap, Void, String> {
        public SelectCoverActivity mActivity;

        public SaveCoverTask(SelectCoverActivity activity) {
            this.mActivity = activity;
        }

        @Override // android.os.AsyncTask
        public void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before the write starts; showContent in onPostExecute ends
            // it.
            this.mActivity.showLoading();
        }

        @Override // android.os.AsyncTask
        public String doInBackground(Bitmap... params) {
            return saveBitmapToFile(params);
        }

        @Override // android.os.AsyncTask
        public void onPostExecute(String filePath) {
            super.onPostExecute(filePath);
            this.mActivity.showContent();
            Intent data = new Intent();
            data.putExtra(SelectCoverActivity.SELECTED_COVER_KEY, filePath);
            data.putExtra(SelectCoverActivity.INITIAL_PERCENT_KEY, this.mActivity.mPercent);
            // -1 is Activity.RESULT_OK; the caller receives the saved file path and the chosen
            // position.
            this.mActivity.setResult(-1, data);
            this.mActivity.finish();
            this.mActivity = null;
        }

        public String saveBitmapToFile(Bitmap... params) {
            // The timestamp in the name keeps separate saves from overwriting each other. The
            // bitmap written is the copy passed to the task.
            File targetFile = new File(this.mActivity.mCoverDirPath, "selected_" + System.currentTimeMillis() + ".jpeg");
            CoverSaver.save(params[0], targetFile);
            // This path goes to onPostExecute, which puts it into the result under
            // SELECTED_COVER_KEY.
            return targetFile.getPath();
        }
    }
}
