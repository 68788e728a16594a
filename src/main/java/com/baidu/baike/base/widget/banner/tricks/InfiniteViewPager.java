package com.baidu.baike.base.widget.banner.tricks;

import android.content.Context;
import android.util.AttributeSet;

/** The banner's pager over an InfinitePagerAdapter, so it turns on past its last slide. */
public class InfiniteViewPager extends ViewPagerEx {
    public InfiniteViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
