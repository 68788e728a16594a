package com.baidu.baike.base.widget.banner.tricks;

/** Told of the page a ViewPagerEx settles on, as the pager counts it. */
public interface OnPageSelectListener {
    void onPageSelected(int position);
}
