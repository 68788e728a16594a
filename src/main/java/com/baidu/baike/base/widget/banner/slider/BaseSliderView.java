package com.baidu.baike.base.widget.banner.slider;

import android.content.Context;
import android.view.View;

/**
 * One banner slide: its picture's address, its line of text, how the picture fills it, what a
 * tap tells, and the data it stands for. Each setter returns the slide, so they chain.
 */
public abstract class BaseSliderView {
    protected final Context context;
    protected String imageUrl;
    protected String description;
    protected SliderScaleType scaleType = SliderScaleType.CenterCrop;
    protected SlideClickListener clickListener;
    private Object data;

    protected BaseSliderView(Context context) {
        this.context = context;
    }

    public BaseSliderView image(String url) {
        imageUrl = url;
        return this;
    }

    public BaseSliderView description(String text) {
        description = text;
        return this;
    }

    public BaseSliderView scaleType(SliderScaleType type) {
        scaleType = type;
        return this;
    }

    public BaseSliderView clickListener(SlideClickListener listener) {
        clickListener = listener;
        return this;
    }

    public BaseSliderView data(Object data) {
        this.data = data;
        return this;
    }

    public Object getData() {
        return data;
    }

    /** The slide's view, made each time the pager shows it. */
    public abstract View getView();
}
