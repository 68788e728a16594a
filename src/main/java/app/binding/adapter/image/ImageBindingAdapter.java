package app.binding.adapter.image;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * The image adapter that the layouts' bindings call: loads a URL into an ImageView through Glide.
 */
public class ImageBindingAdapter {
    public static void loadImage(ImageView imageView, String url) {
        loadImage(imageView, url, 0, 0f, false);
    }

    /**
     * Loads url into imageView. placeholderRes (0 for none) shows while loading and when the URL is
     * empty or fails; the image is cut to a circle when circle is true, else its corners are
     * rounded by radius pixels when radius is above 0.
     */
    public static void loadImage(ImageView imageView, String url, int placeholderRes, float radius, boolean circle) {
        RequestOptions options = new RequestOptions();
        if (placeholderRes != 0) {
            options = options.placeholder(placeholderRes).error(placeholderRes);
        }
        if (circle) {
            options = options.circleCrop();
        } else if (radius > 0) {
            options = options.transform(new CenterCrop(), new RoundedCorners((int) radius));
        }
        if (TextUtils.isEmpty(url)) {
            Glide.with(imageView).clear(imageView);
            if (placeholderRes != 0) {
                imageView.setImageResource(placeholderRes);
            }
            return;
        }
        Glide.with(imageView).load(url).apply(options).into(imageView);
    }

    /** Shows a drawable resource; 0 clears the image. */
    public static void setImageResource(ImageView imageView, int resId) {
        imageView.setImageResource(resId);
    }
}
