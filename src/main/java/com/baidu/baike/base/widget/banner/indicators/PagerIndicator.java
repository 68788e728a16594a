/*
 * Row of dot ImageViews, one per real page, that follows the selected page of a ViewPagerEx.
 * setViewPager makes it the pager's page-select listener and attaches dataObserver to the real
 * adapter inside the InfinitePagerAdapter. reloadDots rebuilds the dots from the real page count,
 * and onPageSelected maps a pager position to a dot through selectDot. The constructor builds two
 * 6 dp oval GradientDrawables, blue for the selected dot and white for the rest.
 */
package com.baidu.baike.base.widget.banner.indicators;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import androidx.viewpager.widget.PagerAdapter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.baidu.baike.base.widget.banner.tricks.InfinitePagerAdapter;
import com.baidu.baike.base.widget.banner.tricks.OnPageSelectListener;
import com.baidu.baike.base.widget.banner.tricks.ViewPagerEx;

import java.util.ArrayList;

/**
 * 指示器，使用LinearLayout实现
 */
public class PagerIndicator extends LinearLayout implements
		OnPageSelectListener {

	ViewPagerEx viewPager;
	private int currentPosition;
	/**
	 * Number of real pages. It stays zero until reloadDots runs, and onPageSelected ignores page
	 * changes while it is zero.
	 */
	int slideCount = 0;
	ArrayList<ImageView> dotViews = new ArrayList<ImageView>();
	private DataSetObserver dataObserver = new DotDataObserver(this);

	Context context;

	private int selectedUnit;
	private int unselectedUnit;
	private int selectedColor;
	private int unselectedColor;
	private float selectedWidth;
	private float selectedHeight;
	private float unselectedWidth;
	private float unselectedHeight;

	private GradientDrawable selectedShape;
	private GradientDrawable unselectedShape;
	private float selectedPaddingStart;
	private float selectedPaddingEnd;
	private float unselectedPaddingStart;
	private float unselectedPaddingEnd;

	private float selectedPaddingLeft; // 转换结果
	private float selectedPaddingRight;
	private float unselectedPaddingLeft;
	private float unselectedPaddingRight;

	float dotPaddingLeft; // 换算结果
	float dotPaddingRight;
	float dotPaddingTop;
	float dotPaddingBottom;
	private ImageView selectedView;
	private LayerDrawable selectedLayer;
	private LayerDrawable unselectedLayer;
	private Drawable selectedDotDrawable;
	Drawable unselectedDotDrawable;

	public PagerIndicator(Context context) {
		this(context, null);
	}

	public PagerIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;

		selectedUnit = 0;
		unselectedUnit = 0;

		selectedColor = Color.rgb(51, 153, 243);
		unselectedColor = Color.rgb(255, 255, 255);
		// These values are already pixels because dpToPx multiplies by the display density; at
		// density 2.0, a 6 dp dot is 12 px and 3 dp padding is 6 px.
		selectedWidth = (int) dpToPx(6);
		selectedHeight = (int) dpToPx(6);
		unselectedWidth = (int) dpToPx(6);
		unselectedHeight = (int) dpToPx(6);

		selectedShape = new GradientDrawable();
		unselectedShape = new GradientDrawable();
		selectedPaddingStart = (int) dpToPx(3);
		selectedPaddingEnd = (int) dpToPx(3);
		unselectedPaddingStart = (int) dpToPx(0);
		unselectedPaddingEnd = (int) dpToPx(0);
		selectedPaddingLeft = selectedPaddingStart;
		selectedPaddingRight = selectedPaddingEnd;
		unselectedPaddingLeft = unselectedPaddingStart;
		unselectedPaddingRight = unselectedPaddingEnd;
		dotPaddingLeft = selectedPaddingStart;
		dotPaddingRight = selectedPaddingEnd;
		dotPaddingTop = unselectedPaddingStart;
		dotPaddingBottom = unselectedPaddingEnd;

		selectedLayer = new LayerDrawable(new Drawable[] { selectedShape });
		unselectedLayer = new LayerDrawable(new Drawable[] { unselectedShape });
		
		selectedDotDrawable = selectedLayer;
		unselectedDotDrawable = unselectedLayer;
		// dotViews is still empty in the constructor, so these updateDotDrawables calls restyle no
		// view.
		updateDotDrawables();

		selectedShape.setShape(GradientDrawable.OVAL);
		unselectedShape.setShape(GradientDrawable.OVAL);
		updateDotDrawables();

		float width = selectedWidth;
		float height = selectedHeight;
		// The unit is fixed to Px, so the DP branch is skipped and the pixel sizes above are not
		// converted a second time.
		DotSizeUnit sizeUnit = DotSizeUnit.Px;
		if (selectedUnit == 0) {
			if (sizeUnit == DotSizeUnit.DP) {
				width = dpToPx(width);
				height = dpToPx(height);
			}
			selectedShape.setSize((int) width, (int) height);
			updateDotDrawables();
		}

		width = unselectedWidth;
		height = unselectedHeight;
		sizeUnit = DotSizeUnit.Px;
		if (unselectedUnit == 0) {
			if (sizeUnit == DotSizeUnit.DP) {
				width = dpToPx(width);
				height = dpToPx(height);
			}
			unselectedShape.setSize((int) width, (int) height);
			updateDotDrawables();
		}

		int color = selectedColor;
		int color3 = unselectedColor;
		if (selectedUnit == 0) {
			selectedShape.setColor(color);
		}
		if (unselectedUnit == 0) {
			unselectedShape.setColor(color3);
		}
		updateDotDrawables();
		show();
	}

	private float dpToPx(float dp) {
		return getContext().getResources().getDisplayMetrics().density * dp;
	}

	/**
	 * 选中第pos个圆点
	 */
	final void selectDot(int pos) {
		if (selectedView != null) {
			selectedView.setImageDrawable(unselectedDotDrawable);
			selectedView.setPadding((int) dotPaddingLeft, (int) dotPaddingTop,
					(int) dotPaddingRight, (int) dotPaddingBottom);
		}
		// The dot for pos is read at child index pos + 1. If no child is there, the old dot is
		// still cleared but none becomes selected, and currentPosition is updated either way.
		ImageView findViewById = (ImageView) getChildAt(pos + 1);
		if (findViewById != null) {
			findViewById.setImageDrawable(selectedDotDrawable);
			// With the current values, selected padding is 3 dp left and right and 0 top and
			// bottom, the same as unselected padding, so selecting a dot changes only its
			// drawable.
			findViewById.setPadding((int) selectedPaddingLeft,
					(int) unselectedPaddingLeft, (int) selectedPaddingRight,
					(int) unselectedPaddingRight);
			selectedView = findViewById;
		}
		currentPosition = pos;
	}

	private void updateDotDrawables() {
		for (View imageView : dotViews) {
			if (selectedView != null && selectedView.equals(imageView)) {
				((ImageView) imageView).setImageDrawable(selectedDotDrawable);
			} else {
				((ImageView) imageView).setImageDrawable(unselectedDotDrawable);
			}
		}
	}

	public final void show() {
		setVisibility(View.VISIBLE);
		updateDotDrawables();
	}

	@Override
	public final void onPageSelected(int position) {
		// The zero check avoids an ArithmeticException from the modulo. With 4 slides, position 5
		// gives 5 % 4 - 1 = 0 and selects child 1; position 4 gives -1 and selects child 0.
		if (slideCount != 0) {
			selectDot(position % slideCount - 1);
		}
	}

	/**
	 * 绑定手势滑动控件
	 */
	public final void setViewPager(ViewPagerEx viewPager) {
		// The adapter must already be set and must be an InfinitePagerAdapter, because it is cast
		// to reach the real adapter that dataObserver watches.
		if (viewPager.getAdapter() == null) {
			throw new IllegalStateException(
					"Viewpager does not have adapter instance");
		}
		this.viewPager = viewPager;
		this.viewPager.setOnPageSelectListener(this);
		((InfinitePagerAdapter) this.viewPager.getAdapter()).getRealAdapter()
				.registerDataSetObserver(dataObserver);
	}

	public final void unregisterAdapterObserver() {
		if (viewPager != null && viewPager.getAdapter() != null) {
			PagerAdapter adapter = ((InfinitePagerAdapter) viewPager
					.getAdapter()).getRealAdapter();
			if (adapter != null) {
				adapter.unregisterDataSetObserver(dataObserver);
			}
			// Removes every child view, dots included; dotViews keeps its entries until reloadDots
			// clears the list.
			removeAllViews();
		}
	}

	/**
	 * 按适配器中的页数重建圆点
	 */
	public final void reloadDots() {
		if (viewPager.getAdapter() instanceof InfinitePagerAdapter) {
			slideCount = ((InfinitePagerAdapter) viewPager.getAdapter())
					.getRealCount();
		} else {
			slideCount = viewPager.getAdapter().getCount();
		}
		// Cleared first so that selectDot does not restyle a dot that is about to be removed.
		selectedView = null;
		for (View v : dotViews) {
			removeView(v);
		}
		dotViews.clear();
		// Builds one unselected dot per real page (three pages give three ImageViews), then
		// reselects the remembered position.
		for (int i = 0; i < slideCount; i++) {
			ImageView imageView = new ImageView(context);
			imageView.setImageDrawable(unselectedDotDrawable);
			imageView.setPadding((int) dotPaddingLeft, (int) dotPaddingTop,
					(int) dotPaddingRight, (int) dotPaddingBottom);
			addView(imageView);
			dotViews.add(imageView);
		}
		selectDot(currentPosition);
	}
}
