/*
 * Receives Fresco's load events for one preview image view and configures that view once the final
 * image arrives. A static bitmap enables zoom and is wrapped in an ImageSource. The source is
 * marked small or large against a limit stored in the adapter, and the tall-image zoom is then
 * applied. Any other decoded image type switches the view to dynamic mode with zoom off and
 * fit-center scaling. Submit and failure events only pass through to the base listener.
 */
package app.album.preview;

import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;

import com.baidu.swan.apps.media.image.HugePhotoDraweeView;

import app.media.image.ImageSource;
import app.home.launch.DisplayUtils;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.image.ImageInfo;

public class PhotoLoadCallback extends BaseControllerListener<ImageInfo> {

    public final PreviewPagerAdapter adapter;
    public final HugePhotoDraweeView view;

    public PhotoLoadCallback(PreviewPagerAdapter adapter, HugePhotoDraweeView view) {
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
        super.onFinalImageSet(id, imageInfo, animatable);
        if (imageInfo instanceof CloseableStaticBitmap) {
            view.setIsDynamicBitmap(false);
            view.setZoomEnabled(true);

            Bitmap bitmap = ((CloseableStaticBitmap) imageInfo).getUnderlyingBitmap();
            // Replaces the adapter's one-element screenSize array with the max texture size array;
            // only index 0 is read below.
            PreviewPagerAdapter.setScreenSize(adapter, DisplayUtils.getMaxTextureSize());
            ImageSource imageSource = ImageSource.fromBitmap(bitmap);
            // With no source, the view is not given the image and no zoom is applied.
            if (imageSource == null) {
                return;
            }
            // Both sides must be under the limit to count as small; with a limit of 4096, a 3000 ×
            // 2000 bitmap is small, while 3000 × 5000 is large.
            if (bitmap.getWidth() < PreviewPagerAdapter.getScreenSize(adapter)[0] &&
                    bitmap.getHeight() < PreviewPagerAdapter.getScreenSize(adapter)[0]) {
                imageSource.markSmall();
            } else {
                imageSource.markLarge();
            }
            view.setImage(imageSource);
            PreviewPagerAdapter.applyImageZoomFor(adapter, view, bitmap);
        } else if (imageInfo instanceof CloseableImage) {
            view.setIsDynamicBitmap(true);
            view.setZoomEnabled(false);
            GenericDraweeHierarchy hierarchy = (GenericDraweeHierarchy) view.getHierarchy();
            hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        }
    }

    /**
     * Both remaining callbacks only delegate to the base listener.
     */
    @Override
    public void onSubmit(String id, Object throwable) {
        super.onSubmit(id, throwable);
    }

    @Override
    public void onFailure(String id, Throwable throwable) {
        super.onFailure(id, throwable);
    }

}
