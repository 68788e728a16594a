package com.baidu.baike.base.widget.banner.transformer;

import android.view.View;

import com.baidu.baike.base.listener.BaseListener;

/** The banner's plain slide: each page moves with the scroll, whole and opaque. */
public class PageTransformer implements PageListener {
    private BaseListener listener;

    @Override
    public void setListener(BaseListener listener) {
        this.listener = listener;
    }

    @Override
    public void transformPage(View page, float position) {
        page.setAlpha(1f);
        page.setTranslationX(0f);
    }
}
