package app.media.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;

import androidx.annotation.Nullable;

import com.baidu.swan.apps.media.image.HugePhotoDraweeView;

import g.h.h.e.b_2;
import g.h.h.g.s;
import g.h.l.m.d_2;

/**
 * Controller listener for HugePhotoDraweeView
 *
 */
public class Listener extends b_2 {

    private final HugePhotoDraweeView view;

    public Listener(HugePhotoDraweeView view) {
        this.view = view;
    }

    @Override
    public void a(String id, @Nullable Object imageInfo, @Nullable Animatable animatable) {
        super.a(id, imageInfo, animatable);
        Bitmap bitmap;
        // For this result type, zoom is enabled before the bitmap is checked. A null bitmap
        // therefore leaves the flags set but shows nothing.
        if (imageInfo instanceof d_2) {
            view.setIsDynamicBitmap(false);
            view.setZoomEnabled(true);
            bitmap = ((d_2) imageInfo).f();
            if (bitmap == null) {
                return;
            }
            HugePhotoUtils.showBitmap(view, bitmap);
        } else if (imageInfo instanceof g.h.l.m.a) {
            // For this result type, zoom is turned off and the hierarchy is updated instead of
            // showing a bitmap.
            view.setIsDynamicBitmap(true);
            view.setZoomEnabled(false);
            g.h.h.h.a hierarchy = (g.h.h.h.a) view.getHierarchy();
            hierarchy.a(s.c_2.e);
        }
    }

    @Override
    public void b(String id, Object imageInfo) {
        super.b(id, imageInfo);
    }

    @Override
    public void a(String id, Throwable throwable) {
        super.a(id, throwable);
    }

}
