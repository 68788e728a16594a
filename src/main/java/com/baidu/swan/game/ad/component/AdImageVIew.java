/*
 * Image view that loads a picture from a URL string through the Fresco image pipeline and shows it
 * once it is decoded; the decoded bitmap goes to a BitmapCallback bound to this view.
 */
package com.baidu.swan.game.ad.component;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.image.CloseableImage;

public class AdImageVIew extends AppCompatImageView {

    public AdImageVIew(Context context) {
        super(context);
    }

    public AdImageVIew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdImageVIew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Starts an asynchronous fetch and returns at once; the view keeps its old image until a
     * bitmap arrives, and a failed load leaves it unchanged.
     */
    public void setImageUrl(String url) {
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).build();
        DataSource<CloseableReference<CloseableImage>> dataSource =
                Fresco.getImagePipeline().fetchDecodedImage(imageRequest, getContext());
        // The caller-thread executor runs the callback on whichever thread completes the fetch,
        // instead of posting it to the main thread.
        dataSource.subscribe(new BitmapCallback(this), CallerThreadExecutor.getInstance());
    }
}
