package com.baidu.baike.base.widget.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.baidu.baike.base.widget.banner.slider.BaseSliderView;

import java.util.ArrayList;
import java.util.List;

/** The banner's slides, in the order they were added. */
public class SliderAdapter extends PagerAdapter {
    private final List<BaseSliderView> slides = new ArrayList<BaseSliderView>();

    public SliderAdapter(Context context) {
    }

    public <T extends BaseSliderView> void addSlider(T slider) {
        slides.add(slider);
        notifyDataSetChanged();
    }

    /** Drops every slide, before the slides of a new answer are added. */
    public void refresh() {
        slides.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return slides.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = slides.get(position).getView();
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
