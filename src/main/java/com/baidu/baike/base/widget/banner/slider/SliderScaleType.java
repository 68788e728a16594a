package com.baidu.baike.base.widget.banner.slider;

import android.widget.ImageView;

/** How a slide's picture fills the banner. */
public enum SliderScaleType {
    CenterCrop(ImageView.ScaleType.CENTER_CROP),
    Fit(ImageView.ScaleType.FIT_XY);

    final ImageView.ScaleType imageScaleType;

    SliderScaleType(ImageView.ScaleType imageScaleType) {
        this.imageScaleType = imageScaleType;
    }
}
