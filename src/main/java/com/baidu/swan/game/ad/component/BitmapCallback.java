/*
 * Subscriber that receives the decoded bitmap from a Fresco fetch and sets a copy of it on the
 * given AdImageVIew; failures change nothing.
 */
package com.baidu.swan.game.ad.component;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;

public class BitmapCallback extends BaseBitmapDataSubscriber {

    private final AdImageVIew imageView;

    public BitmapCallback(AdImageVIew imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onNewResultImpl(@Nullable Bitmap bitmap) {
        if (bitmap != null) {
            // The pipeline's bitmap is valid only while its reference is open, so an immutable
            // copy with the same config is shown instead; a null copy is skipped.
            Bitmap copy = bitmap.copy(bitmap.getConfig(), false);
            if (copy != null) {
                imageView.setImageBitmap(copy);
            }
        }
    }

    @Override
    public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
        // Load failures are ignored.
    }
}
