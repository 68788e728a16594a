/*
 * Wraps a PictureAdapter so a ViewPager sees an almost endless, looping set of pages. getCount
 * reports Integer.MAX_VALUE, and create and destroy calls map the pager position to a real picture
 * with a modulo. The other callbacks pass straight to the wrapped adapter.
 */
package com.baidu.baike.lemma.widget;

import android.os.Parcelable;
import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.baike.lemma.PictureAdapter;

public class PictureAdapterWrapper extends PagerAdapter {
	private static final String TAG = "PictureAdapterWrapper";
	private PictureAdapter adapter;

	public PictureAdapterWrapper(PictureAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {

		// With no pictures the modulo would divide by zero, so nothing is destroyed.
		if (getRealCount() == 0) {
			return;
		}

		// With 3 pictures, pager position 7 maps to picture 7 % 3 = 1.
		int realPosition = position % getRealCount();
		adapter.destroyItem(container, realPosition, object);
	}

	@Override
	public void finishUpdate(ViewGroup container) {
		adapter.finishUpdate(container);
	}

	@Override
	public int getCount() {
		return Integer.MAX_VALUE;
	}

	public PictureAdapter getRealAdapter() {
		return adapter;
	}

	public int getRealCount() {
		return adapter.getCount();
	}

	/**
	 * 这个方法主要是在这里做position位置的运算
	 */
	@Override
	public Object instantiateItem(ViewGroup container, int position) {

		// Returns null instead of dividing by zero when there are no pictures.
		if (getRealCount() == 0) {
			return null;
		}

		int realPosition = position % getRealCount();

		return adapter.instantiateItem(container, realPosition);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return adapter.isViewFromObject(view, object);
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
		adapter.restoreState(state, loader);
	}

	@Override
	public Parcelable saveState() {
		return adapter.saveState();
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		// The wrapped adapter receives the raw pager position, not the modulo-mapped one.
		adapter.setPrimaryItem(container, position, object);
		super.setPrimaryItem(container, position, object);
	}

	@Override
	public void startUpdate(ViewGroup container) {
		adapter.startUpdate(container);
	}

}
