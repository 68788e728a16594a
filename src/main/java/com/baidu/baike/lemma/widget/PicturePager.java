package com.baidu.baike.lemma.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The picture page's pager: one picture a page.
 */
public class PicturePager extends ViewPager {

    public PicturePager(Context context) {
        super(context);
    }

    public PicturePager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
