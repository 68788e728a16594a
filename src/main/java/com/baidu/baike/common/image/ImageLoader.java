package com.baidu.baike.common.image;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.ColorRes;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

/**
 * Loads the pictures of the older screens into their views, through Glide.
 */
public class ImageLoader {

    /** Shows placeholder while the picture loads and when it can't be had. */
    public static void load(Context context, String url, ImageView view, @DrawableRes int placeholder) {
        loadWithError(context, url, view, placeholder, placeholder);
    }

    /** A round avatar, placeholder while it loads and when it can't be had. */
    public static void loadAvatar(Context context, String url, ImageView view, @DrawableRes int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).circleCrop().into(view);
    }

    /** Shows placeholder while the picture loads and error when it can't be had. */
    public static void loadWithError(Context context, String url, ImageView view,
                                     @DrawableRes int placeholder, @DrawableRes int error) {
        Glide.with(context).load(url).placeholder(placeholder).error(error).into(view);
    }

    /** Into a target of its own (such as a view's background), placeholder (a colour) while it loads. */
    public static void load(Context context, String url, Target<Drawable> target, @ColorRes int placeholder,
                            @DrawableRes int error) {
        Glide.with(context).load(url).placeholder(new ColorDrawable(
                context.getColor(placeholder))).error(error).into(target);
    }

    /** A picture of the app's own (a drawable) into a target, as load(url) does. */
    public static void load(Context context, @DrawableRes int picture, Target<Drawable> target, @ColorRes int placeholder,
                            @DrawableRes int error) {
        Glide.with(context).load(picture).placeholder(new ColorDrawable(
                context.getColor(placeholder))).error(error).into(target);
    }
}
