/*
 * Image-load callback for banner images: a non-null bitmap replaces the placeholder that loadImage
 * set beforehand, and a null result leaves that placeholder showing.
 */
package com.baidu.swan.apps.landscapedevice;

import android.graphics.Bitmap;
import android.widget.ImageView;

import app.home.launch.ImageLoader;

/**
 * Sets the loaded banner bitmap on the image view.
 */
public class BannerBitmapCallback implements ImageLoader.LoadCallback {

    private final ImageView imageView;

    public BannerBitmapCallback(ImageView view) {
        imageView = view;
    }

    @Override
    public void onLoaded(String s, Bitmap bitmap) {
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
