/*
 * Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime and
 * databinding-adapters), which is not served. Only the members that the hand-kept bindings call.
 */
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/** Setters for ImageView attributes. */
public class ImageViewBindingAdapter {
    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
