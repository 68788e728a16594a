/*
 * Supplies ViewPager pages that preview a list of images and videos. Each page is inflated once,
 * cached by position and rebound to its model whenever the pager instantiates it. Images load
 * through Fresco into a zoomable view, with PhotoLoadCallback finishing the setup. For videos, a
 * tap on the image starts playback in a VideoView on the same page. Separate listener classes then
 * animate the image out once playback is prepared and back in on completion, error or a stop tap.
 * The listeners reach private steps through the static forwarding methods and share currentHolder
 * and screenSize.
 */
package app.album.preview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.ColorInt;
import androidx.viewpager.widget.PagerAdapter;

import com.baidu.swan.apps.media.chooser.model.ImageModel;
import com.baidu.swan.apps.media.chooser.model.MediaModel;
import com.baidu.swan.apps.media.chooser.model.VideoModel;
import com.baidu.swan.apps.media.image.HugePhotoDraweeView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import com.baidu.baike.R;
import app.mini.platform.core.media.chooser.callback.PreviewCallback;
import app.core.mini.apps.media.chooser.util.ChooserConfig;
import app.image.menu.ImageMenu;
import app.game.factory.SwanServiceLocator;
import app.home.launch.ScreenUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 使用比较精简的adapter, 不要Fragment
 */
public class PreviewPagerAdapter extends PagerAdapter {
    /** 长图比例 */
    public static final float TALL_IMAGE_RATIO = 1.6f;
    /**
     * Passed as the third ResizeOptions argument, the bitmap size cap; 1024 × 10 gives 10240.
     */
    public static final float MAX_IMAGE_SIZE = 1024f * 10;

    /**
     * Created on the first long press and reused for every later menu.
     */
    public ImageMenu imageLoader;
    public Activity activity;
    public ArrayList<MediaModel> mediaList;

    /**
     * Holder of the page whose video VideoPlayClickListener last started; releaseCurrent and
     * pauseVideo act only on it.
     */
    public PreviewViewHolder currentHolder;
    /** 持有所有View, 滑动时候不重复加载. */
    public SparseArray<View> itemViews;
    /**
     * A one-element placeholder until PhotoLoadCallback replaces it; only index 0 is read.
     */
    public int[] screenSize = new int[1];
    /**
     * May stay null; every shown use checks it first.
     */
    public PreviewCallback callback;

    /**
     * @param activity activity, 该Adapter没有FragmentManager
     */
    public PreviewPagerAdapter(Activity activity, ArrayList<MediaModel> mediaList) {
        // The list is stored as given and getCount reads its size, so it must not be null.
        this.activity = activity;
        this.mediaList = mediaList;
        this.itemViews = new SparseArray<>();
    }

    // 供各监听器访问适配器的状态和私有方法
    public static PreviewViewHolder setCurrentHolder(PreviewPagerAdapter adapter, PreviewViewHolder holder) {
        adapter.currentHolder = holder;
        return holder;
    }

    public static PreviewCallback getCallback(PreviewPagerAdapter adapter) {
        return adapter.callback;
    }

    public static Activity getActivity(PreviewPagerAdapter adapter) {
        return adapter.activity;
    }

    public static int[] getScreenSize(PreviewPagerAdapter adapter) {
        return adapter.screenSize;
    }

    public static int[] setScreenSize(PreviewPagerAdapter adapter, int[] screenSize) {
        adapter.screenSize = screenSize;
        return screenSize;
    }

    /**
     * This and the next three static methods forward to private instance methods so the listener
     * classes can call them.
     */
    public static void playExitAnimation(PreviewPagerAdapter adapter, PreviewViewHolder holder) {
        adapter.animateOut(holder);
    }

    public static void restoreImage(PreviewPagerAdapter adapter, PreviewViewHolder holder) {
        adapter.showImage(holder);
    }

    public static void applyImageZoomFor(PreviewPagerAdapter adapter, HugePhotoDraweeView imageView, Bitmap bitmap) {
        adapter.applyImageZoom(imageView, bitmap);
    }

    public static void showImageMenu(PreviewPagerAdapter adapter, PreviewViewHolder holder, ImageModel model) {
        adapter.loadImageModel(holder, model);
    }

    public void setCallback(PreviewCallback callback) {
        this.callback = callback;
    }

    /**
     * Clearing the cache makes every page inflate again, and POSITION_NONE makes
     * notifyDataSetChanged rebuild all pages.
     */
    public void setMediaList(ArrayList<MediaModel> list) {
        mediaList = list;
        itemViews.clear();
        notifyDataSetChanged();
    }

    /**
     * Only cached pages can be recolored; a position never instantiated is ignored.
     */
    public void setItemBackgroundColor(int position, @ColorInt int color) {
        if (itemViews.get(position) != null) {
            View itemViews = this.itemViews.get(position);
            View root = itemViews.findViewById(R.id.album_preview_item_root);
            root.setBackgroundColor(color);
        }
    }

    /**
     * Stops playback if running, then nulls the holder's views; the listeners that check these for
     * null return early afterwards.
     */
    public void releaseCurrent() {
        if (currentHolder != null) {
            VideoView videoView = currentHolder.videoView;
            if (videoView != null && videoView.isPlaying()) {
                videoView.stopPlayback();
            }
            currentHolder.videoView = null;
            currentHolder.imageView = null;
            currentHolder.videoLayout = null;
            currentHolder = null;
        }
    }

    /**
     * Passes show false, so unlike a stop tap the callback's onVideoStop is not fired, though the
     * image still animates back.
     */
    public void pauseVideo() {
        if (currentHolder != null) {
            if (currentHolder.videoView != null && currentHolder.videoView.isPlaying()) {
                currentHolder.videoView.stopPlayback();
                animateIn(currentHolder, false);
            }
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view leaves the pager but stays in itemViews, so returning to this position reuses
        // it.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return mediaList.size();
    }

    /**
     * A cached layout brings its holder from the view tag; both bind steps run every time, so a
     * reused page is rebound to the model now at that position.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        MediaModel model = mediaList.get(position);

        View layout;
        PreviewViewHolder holder;
        View cacheView = itemViews.get(position);
        if (cacheView == null) {
            layout = LayoutInflater.from(activity).inflate(R.layout.swanapp_album_preview_item,
                    container, false);
            holder = new PreviewViewHolder(layout);
            layout.setTag(holder);
            itemViews.put(position, layout);
        } else {
            layout = cacheView;
            holder = (PreviewViewHolder) cacheView.getTag();
        }

        // The picture is loaded for every model type; bindVideoItem then adds play controls for
        // videos or hides videoPreview for anything else.
        bindImageItem(holder, model);
        bindVideoItem(holder, model);

        container.addView(layout);
        return layout;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as changed makes notifyDataSetChanged destroy and re-instantiate
        // them all.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    private void bindImageItem(final PreviewViewHolder holder, final MediaModel model) {
        // A missing view or empty path leaves the page unbound.
        if (holder == null || model == null || holder.videoLayout == null || holder.imageView == null
                || TextUtils.isEmpty(model.getPath())) {
            return;
        }

        final ControllerListener<ImageInfo> controller = createImageListener(holder.imageView);
        String path = model.getPath();
        // Paths starting with "http" (https included) are parsed as URIs; anything else is opened
        // as a local file.
        ImageRequestBuilder request = ImageRequestBuilder.newBuilderWithSource(
                path.startsWith("http") ? Uri.parse(path) : Uri.fromFile(new File(model.getPath()))
        );
        // Decoding is sized to the display, e.g. 1080 × 1920, with MAX_IMAGE_SIZE as the cap.
        request.setResizeOptions(new ResizeOptions(ScreenUtils.getDisplayWidth((Context) activity),
                ScreenUtils.getDisplayHeight((Context) activity, false), MAX_IMAGE_SIZE));
        request.setProgressiveRenderingEnabled(true);
        Map<String, String> headers = new HashMap<>();
        headers.put("Referer", model.getThumbPath());
        headers.put("User-Agent", model.getCropPath());
        SwanServiceLocator.getImageRequestConfig().applyHeaders(request, headers);
        // Passing the view's previous controller lets Fresco reuse it instead of building a new
        // one.
        AbstractDraweeController gifController = Fresco.newDraweeControllerBuilder().setCallerContext(ChooserConfig.CALLER_CONTEXT)
                .setImageRequest(request.build())
                .setControllerListener(controller)
                .setOldController(holder.imageView.getController()).build();
        holder.imageView.setVisibility(View.VISIBLE);
        holder.imageView.setController(gifController);
        // Only image models get tap and long-press handlers here; video models get their tap
        // handler from bindVideoItem.
        if (model instanceof ImageModel) {
            holder.videoLayout.setVisibility(View.GONE);
            holder.imageView.setOnClickListener(new ItemClickListener(this));
            holder.imageView.setOnLongClickListener(new ImageLongClickListener(this, holder, model));
        }
    }

    /**
     * For videos, the video area stays hidden and videoPreview is shown until the image is tapped;
     * a tap on the video layout stops playback.
     */
    private void bindVideoItem(final PreviewViewHolder holder, final MediaModel model) {
        if (!(model instanceof VideoModel)) {
            holder.videoPreview.setVisibility(View.GONE);
            return;
        }
        if (holder == null || holder.videoLayout == null || holder.imageView == null ||
                holder.videoView == null || TextUtils.isEmpty(model.getPath())) {
            return;
        }

        holder.videoLayout.setVisibility(View.GONE);
        holder.videoView.setVisibility(View.GONE);
        holder.videoPreview.setVisibility(View.VISIBLE);
        holder.imageView.setOnClickListener(new VideoPlayClickListener(this, holder, model));
        holder.videoLayout.setOnClickListener(new VideoStopClickListener(this, holder));
    }

    private void animateOut(PreviewViewHolder holder) {
        if (holder == null || holder.imageView == null) {
            return;
        }

        Animation exit = AnimationUtils.
                loadAnimation(activity, R.anim.swanapp_album_preview_img_exit);
        // The listener hides the image when the animation ends, uncovering the video.
        exit.setAnimationListener(new ExitAnimationListener(this, holder));
        holder.imageView.startAnimation(exit);
    }

    private void showImage(PreviewViewHolder holder) {
        animateIn(holder, true);
    }

    /**
     * show is true for completion, error or a stop tap and then notifies the callback; pauseVideo
     * passes false.
     */
    private void animateIn(PreviewViewHolder holder, boolean show) {
        if (holder == null || holder.imageView == null) {
            return;
        }

        // videoPreview returns before the image animates in; the video layout's visibility is not
        // changed here.
        holder.videoPreview.setVisibility(View.VISIBLE);

        Animation enter = AnimationUtils
                .loadAnimation(activity, R.anim.swanapp_album_preview_img_enter);
        enter.setAnimationListener(new EnterAnimationListener(this, holder));
        holder.imageView.startAnimation(enter);

        if (show && callback != null) {
            callback.onVideoStop();
        }
    }

    private ControllerListener<ImageInfo> createImageListener(HugePhotoDraweeView imageView) {
        return new PhotoLoadCallback(this, imageView);
    }

    private void loadImageModel(final PreviewViewHolder holder, final ImageModel model) {
        if (imageLoader == null) {
            // Built on first use and reused afterwards.
            imageLoader = new ImageMenu(activity);
        }
        imageLoader.show(holder.itemRoot, model.getPath());
    }

    /**
     * 长图默认按屏幕宽度缩放
     */
    private void applyImageZoom(HugePhotoDraweeView imageView, Bitmap bitmap) {
        // In landscape the tall-image zoom is skipped and the view keeps its default scale.
        if (ScreenUtils.isLandscape()) {
            return;
        }
        // 屏幕宽度
        int viewWidth = ScreenUtils.getDisplayWidth((Context) activity);
        // 屏幕高度
        int viewHeight = ScreenUtils.getDisplayHeight((Context) activity, false);

        // Only images taller than 1.6 × the display height count as tall; a 1920-pixel-high screen
        // gives a limit of 3072.
        if (bitmap == null || bitmap.getHeight() <= viewHeight * TALL_IMAGE_RATIO) {
            return;
        }

        // Zoom makes the image width fill the screen, e.g. 1080 / 720 = 1.5; a zero width falls
        // back to 1 to avoid dividing by zero.
        float zoom = bitmap.getWidth() == 0 ? 1 : (float) viewWidth / bitmap.getWidth();
        imageView.setDoubleTapZoomScale(zoom);
        // The point's x uses integer division, e.g. (540, 0) for a 1080-pixel-wide screen.
        imageView.setScaleAndCenter(zoom, new PointF(viewWidth / 2, 0));
    }

    /**
     * Inner class, so each holder keeps its adapter; the views are looked up once per inflated
     * layout, and releaseCurrent may null them.
     */
    public class PreviewViewHolder {
        public View itemRoot;
        public HugePhotoDraweeView imageView;
        public View videoLayout;
        public VideoView videoView;
        public ImageView videoPreview;

        public PreviewViewHolder(View view) {
            this.itemRoot = view;
            this.imageView = view.findViewById(R.id.album_preview_image);
            this.videoLayout = view.findViewById(R.id.preview_video_layout);
            this.videoView = view.findViewById(R.id.preview_video_view);
            this.videoPreview = view.findViewById(R.id.video_preview);
        }
    }
}
