package com.baidu.baike.base.widget.banner.transformer;

import androidx.viewpager.widget.ViewPager;

import com.baidu.baike.base.listener.BaseListener;

/** Draws the banner's pages as they scroll, telling a listener of its own. */
public interface PageListener extends ViewPager.PageTransformer {
    void setListener(BaseListener listener);
}
