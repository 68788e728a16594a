package com.baidu.baike.common.image;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;

/**
 * Loads the pictures of the older screens into their views, through Glide.
 */
public class ImageLoader {

    /** Shows placeholder while the picture loads and error when it can't be had. */
    public static void loadWithError(Context context, String url, ImageView view,
                                     @DrawableRes int placeholder, @DrawableRes int error) {
        Glide.with(context).load(url).placeholder(placeholder).error(error).into(view);
    }
}
