package com.baidu.baike.base.widget.banner.slider;

/** Told when a banner slide is tapped. */
public interface SlideClickListener {
    void onSliderClick(BaseSliderView slider);
}
