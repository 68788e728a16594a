/*
 * Image-load callback for the app icon in the right info panel: a non-null bitmap is shown, while
 * null leaves the view empty, since loadImageInto cleared it first.
 */
package com.baidu.swan.apps.landscapedevice;

import android.graphics.Bitmap;
import android.widget.ImageView;

import app.home.launch.ImageLoader;

/**
 * Sets the loaded icon bitmap on the image view.
 */
public class IconBitmapCallback implements ImageLoader.LoadCallback {

    private final ImageView imageView;

    public IconBitmapCallback(ImageView view) {
        imageView = view;
    }

    @Override
    public void onLoaded(String url, Bitmap bitmap) {
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
