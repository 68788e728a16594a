/*
 * Displays decoded bitmaps in a HugePhotoDraweeView and binds Fresco controllers whose Listener
 * routes loaded images back here. setBitmapImage tags the image source as small or large against
 * the screen resolution, sets it on the view and then calls fitZoomToWidth. That sets a
 * width-fitting zoom only for images that would be very tall at screen width.
 */
package app.media.image;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.widget.ImageView;

import com.baidu.swan.apps.media.image.HugePhotoDraweeView;

import app.home.launch.DisplayUtils;
import app.home.launch.ScreenUtils;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;

/**
 * Huge photo util class
 *
 */
public class HugePhotoUtils {

    /**
     * If the width-fitted image height reaches this multiple of the screen height, the zoom fits the width.
     */
    public static final float heightRatioLimit = 1.6f;

    public static final float maxTextureSize = 8192;

    public static void showBitmap(
            HugePhotoDraweeView view, Bitmap bitmap) {
        setBitmapImage(view, bitmap);
    }

    /**
     * fit the view width
     *
     * @param view   view
     * @param bitmap bitmap
     */
    public static void fitZoomToWidth(HugePhotoDraweeView view, Bitmap bitmap) {
        if (bitmap != null) {
            // These are the screen's dimensions, not the image's, because the zoom fits the bitmap
            // to the screen width.
            int imageWidth = ScreenUtils.getScreenWidth(view.getContext());
            int imageHeight = ScreenUtils.getScreenHeight(view.getContext());
            // The scale maps bitmap width to screen width, and 1 for zero width. With a 1080x1920
            // screen and a 540x2000 bitmap, the scale is 2.0 and the height 4000 reaches
            // 1.6*1920=3072, so the view zooms to width. A 1080x1500 bitmap gives 1500, which is
            // below the limit, so nothing changes.
            float minZoomScale = bitmap.getWidth() == 0 ? 1 : (float) imageWidth / (float) bitmap.getWidth();
            int bitmapHeight = (int) (minZoomScale * bitmap.getHeight());
            if (1.0f * bitmapHeight >= heightRatioLimit * imageHeight) {
                view.setDoubleTapZoomScale(minZoomScale);
                // The centre is at half the screen width and y 0, so a tall image opens at its
                // top, and double-tap returns to this width-fit scale.
                view.setScaleAndCenter(minZoomScale, new PointF(imageWidth / 2, 0));
            }
        }
    }

    public static void setBitmapImage(
            HugePhotoDraweeView view, Bitmap bitmap) {
        int[] screenResolution = DisplayUtils.getScreenResolution();
        ImageSource rotationOptions= ImageSource.fromBitmap(bitmap);
        if (rotationOptions == null) {
            return;
        }
        // Small only when both sides are strictly below the screen resolution, for example
        // 1000x1800 on 1080x1920; a bitmap of exactly 1080 wide counts as large.
        if (bitmap.getWidth() < screenResolution[0] && bitmap.getHeight() < screenResolution[1]) {
            rotationOptions.markSmall();
        } else {
            rotationOptions.markLarge();
        }
        view.setImage(rotationOptions);
        // Runs after setImage so the width-fit scale applies to the image just set.
        fitZoomToWidth(view, bitmap);
    }

    /**
     * bindController
     *
     * @param draweeView draweeView
     * @param initialBuilder initialBuilder
     */
    public static void bindController(
            HugePhotoDraweeView draweeView, AbstractDraweeControllerBuilder initialBuilder) {
        Listener listener = new Listener(draweeView);
        AbstractDraweeControllerBuilder builder =
                (AbstractDraweeControllerBuilder)
                        ((AbstractDraweeControllerBuilder) initialBuilder.setOldController(draweeView.getController()))
                                .setControllerListener(listener);
        draweeView.setController(builder.build());
    }

    /**
     * Is huge photo
     *
     * @param imageView imageView
     * @return is huge photo
     */
    public static boolean isHugePhotoView(ImageView imageView) {
        return imageView instanceof HugePhotoDraweeView;
    }
}
