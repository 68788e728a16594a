package com.baidu.baike.base.widget.banner.tricks;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.baidu.baike.base.widget.banner.transformer.PageListener;

/**
 * The banner's pager: it tells one OnPageSelectListener of each page selected and draws its pages
 * through a PageListener.
 */
public class ViewPagerEx extends ViewPager {
    private OnPageSelectListener pageSelectListener;

    public ViewPagerEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (pageSelectListener != null) {
                    pageSelectListener.onPageSelected(position);
                }
            }
        });
    }

    public void setOnPageSelectListener(OnPageSelectListener listener) {
        pageSelectListener = listener;
    }

    public void setPageListener(PageListener listener) {
        setPageTransformer(false, listener);
    }
}
