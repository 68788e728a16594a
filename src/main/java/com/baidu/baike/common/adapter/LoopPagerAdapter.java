package com.baidu.baike.common.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * A pager adapter whose pages are views that are handed back for reuse (convertView) once the pager
 * drops them; a change of data rebuilds the pages shown.
 */
public abstract class LoopPagerAdapter extends PagerAdapter {
    private final Deque<View> mRecycled = new ArrayDeque<>();

    /** The page at position, in convertView when one can be reused (else null). */
    public abstract View instantiateItem(int position, View convertView, ViewGroup container);

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page = instantiateItem(position, mRecycled.poll(), container);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
        mRecycled.push((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
