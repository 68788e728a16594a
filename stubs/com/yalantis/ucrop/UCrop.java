/*
 * Stand-in for the uCrop image cropping library (com.yalantis.ucrop, not served). There is no crop
 * screen: start asks, for the fragment's result (REQUEST_CROP), for an activity that crops the
 * source into the destination; the options are kept on the request.
 */
package com.yalantis.ucrop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

public class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final String ACTION_CROP = "com.yalantis.ucrop.CROP";

    private final Intent mIntent = new Intent(ACTION_CROP);

    private UCrop(Uri source, Uri destination) {
        mIntent.setData(source);
        mIntent.putExtra(MediaStore.EXTRA_OUTPUT, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withOptions(Options options) {
        mIntent.putExtras(options.mBundle);
        return this;
    }

    public void start(Context context, Fragment fragment) {
        fragment.startActivityForResult(mIntent, REQUEST_CROP);
    }

    /** The crop screen's look and behaviour. */
    public static class Options {
        final Bundle mBundle = new Bundle();

        public void setToolbarTitle(String title) {
            mBundle.putString("toolbar_title", title);
        }

        public void setToolbarWidgetColor(int color) {
            mBundle.putInt("toolbar_widget_color", color);
        }

        public void withAspectRatio(float x, float y) {
            mBundle.putFloat("aspect_ratio_x", x);
            mBundle.putFloat("aspect_ratio_y", y);
        }

        public void setFreeStyleCropEnabled(boolean enabled) {
            mBundle.putBoolean("free_style_crop", enabled);
        }

        public void setHideBottomControls(boolean hide) {
            mBundle.putBoolean("hide_bottom_controls", hide);
        }

        public void setToolbarColor(int color) {
            mBundle.putInt("toolbar_color", color);
        }
    }
}
