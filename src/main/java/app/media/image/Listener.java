/*
 * Reacts to Fresco load results for a HugePhotoDraweeView, showing static bitmaps through
 * HugePhotoUtils with zoom enabled and showing other images, such as animated ones, fit-centred
 * without zoom.
 */
package app.media.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;

import androidx.annotation.Nullable;

import com.baidu.swan.apps.media.image.HugePhotoDraweeView;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;

/**
 * Controller listener for HugePhotoDraweeView
 *
 */
public class Listener extends BaseControllerListener<Object> {

    private final HugePhotoDraweeView view;

    public Listener(HugePhotoDraweeView view) {
        this.view = view;
    }

    @Override
    public void onFinalImageSet(String id, @Nullable Object imageInfo, @Nullable Animatable animatable) {
        super.onFinalImageSet(id, imageInfo, animatable);
        Bitmap bitmap;
        // CloseableStaticBitmap is checked before the broader CloseableImage; reversing the order
        // would send static bitmaps down the animated path.
        if (imageInfo instanceof CloseableStaticBitmap) {
            view.setIsDynamicBitmap(false);
            view.setZoomEnabled(true);
            bitmap = ((CloseableStaticBitmap) imageInfo).getUnderlyingBitmap();
            // Zoom is already enabled at this point even when there is no bitmap to show.
            if (bitmap == null) {
                return;
            }
            HugePhotoUtils.showBitmap(view, bitmap);
        } else if (imageInfo instanceof CloseableImage) {
            view.setIsDynamicBitmap(true);
            view.setZoomEnabled(false);
            GenericDraweeHierarchy hierarchy = view.getHierarchy();
            // No bitmap is passed to HugePhotoUtils here, so the image is only scaled to fit
            // inside the view.
            hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        }
    }

    @Override
    public void onIntermediateImageSet(String id, Object imageInfo) {
        super.onIntermediateImageSet(id, imageInfo);
    }

    @Override
    public void onFailure(String id, Throwable throwable) {
        super.onFailure(id, throwable);
    }

}
