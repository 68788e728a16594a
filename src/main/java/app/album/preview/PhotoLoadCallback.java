package app.album.preview;

import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;

import com.baidu.swan.apps.media.image.HugePhotoDraweeView;

import app.mini.platform.core.media.image.ImageSource;
import app.home.launch.DisplayUtils;
import g.h.h.e.b_2;
import g.h.h.g.s;
import g.h.l.m.a;
import g.h.l.m.d_2;

/**
 * Configures a preview page's view for the kind of image that finished loading.
 */
public class PhotoLoadCallback extends b_2 {

    public final PreviewPagerAdapter adapter;
    public final HugePhotoDraweeView view;

    public PhotoLoadCallback(PreviewPagerAdapter adapter, HugePhotoDraweeView view) {
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public void a(String id, Object imageInfo, Animatable animatable) {
        super.a(id, imageInfo, animatable);
        // Static bitmaps get zoom and are marked not dynamic. The other result type is marked
        // dynamic with zoom turned off.
        if (imageInfo instanceof d_2) {
            view.setIsDynamicBitmap(false);
            view.setZoomEnabled(true);

            Bitmap bitmap = ((d_2) imageInfo).f();
            // The texture size limit is stored in the adapter. Only its first entry is compared
            // below.
            PreviewPagerAdapter.setScreenSize(adapter, DisplayUtils.getMaxTextureSize());
            ImageSource imageSource = ImageSource.fromBitmap(bitmap);
            // Without a source nothing is shown, and the tall-image zoom is skipped too.
            if (imageSource == null) {
                return;
            }
            // Tiling is off only when both sides are under the limit. With a 4096 limit, a
            // 3000x5000 bitmap is tiled.
            if (bitmap.getWidth() < PreviewPagerAdapter.getScreenSize(adapter)[0] &&
                    bitmap.getHeight() < PreviewPagerAdapter.getScreenSize(adapter)[0]) {
                imageSource.tilingDisabled();
            } else {
                imageSource.tilingEnabled();
            }
            view.setImage(imageSource);
            // Zoom is applied after setImage so it acts on the image just set.
            PreviewPagerAdapter.applyImageZoomFor(adapter, view, bitmap);
        } else if (imageInfo instanceof a) {
            view.setIsDynamicBitmap(true);
            view.setZoomEnabled(false);
            g.h.h.h.a hierarchy = (g.h.h.h.a) view.getHierarchy();
            hierarchy.a(s.c_2.e);
        }
    }

    @Override
    public void b(String id, Object throwable) {
        super.b(id, throwable);
    }

    @Override
    public void a(String id, Throwable throwable) {
        super.a(id, throwable);
    }

}
