/*
 * Banner that pages slides through an InfiniteViewPager and can advance them on a timer. The
 * constructor wraps a SliderAdapter in an InfinitePagerAdapter, binds the bottom-centre
 * PagerIndicator and installs a fixed-speed scroller. startAutoCycle and stopAutoCycle drive a
 * java.util.Timer running SliderTimerTask. A touch down while cycling cancels that timer, and
 * resetAutoCycle schedules a ResumeTimerTask six seconds later. autoCycleEnabled records whether
 * cycling is wanted, and autoCycling records whether the timer is running.
 */
package com.baidu.baike.base.widget.banner;

import android.content.Context;
import android.os.Handler;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.baidu.baike.R;
import com.baidu.baike.base.listener.BaseListener;
import com.baidu.baike.base.widget.banner.indicators.PagerIndicator;
import com.baidu.baike.base.widget.banner.slider.BaseSliderView;
import com.baidu.baike.base.widget.banner.transformer.PageListener;
import com.baidu.baike.base.widget.banner.transformer.PageTransformer;
import com.baidu.baike.base.widget.banner.tricks.FixedSpeedScroller;
import com.baidu.baike.base.widget.banner.tricks.InfinitePagerAdapter;
import com.baidu.baike.base.widget.banner.tricks.InfiniteViewPager;

import java.lang.reflect.Field;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 基础功能：自动轮播
 */
public class SliderLayout extends RelativeLayout {

	private boolean autoCycleEnabled;
	private boolean autoCycling;
	/**
	 * Milliseconds between automatic page changes; setAutoCycleDuration replaces this 4000 default
	 * with 6000.
	 */
	private long cycleInterval = 4000L;
	private boolean defaultAutoCycle = false;
	private PageListener pageListener;
	private int initialPage = 1;
	private int transitionDuration = 1100;
	private Timer sliderTimer;
	private TimerTask sliderTask;
	private Timer resumeTimer;
	private TimerTask resumeTask;
	private boolean autoRecycle = true;
	private int scrollDuration;
	int pagePosition = 0;
	private SliderAdapter pagerAdapter;
	InfiniteViewPager viewPager;
	Handler pageHandler = new SliderHandler(this);
	private PagerIndicator indicator;
	private BaseListener sliderListener;
	private Context context;

	public SliderLayout(Context context) {
		this(context, null);
	}

	public SliderLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;

		scrollDuration = transitionDuration;

		LayoutInflater.from(context).inflate(R.layout.banner_slider_layout,
				this, true);

		// defaultAutoCycle is false, so a new banner does not cycle until startAutoCycle is
		// called.
		autoCycleEnabled = defaultAutoCycle;

		pagerAdapter = new SliderAdapter(context);
		InfinitePagerAdapter infinitePagerAdapter = new InfinitePagerAdapter(
				pagerAdapter);
		viewPager = (InfiniteViewPager) findViewById(R.id.banner_slider_viewpager);
		viewPager.setAdapter(infinitePagerAdapter);
		viewPager.setOnTouchListener(new SliderTouchListener(this));
		// Must follow setAdapter: the indicator's setViewPager throws IllegalStateException when
		// the pager has no adapter, and reloadDots reads the real adapter's count.
		setIndicatorPosition(SliderPosition.Center_Bottom);

		pageListener = new PageTransformer();
		pageListener.setListener(sliderListener);
		viewPager.setPageListener(pageListener);

		// Swaps the pager's scroller field (the served ViewPager's mScroller) for a FixedSpeedScroller, so each page change takes
		// scrollDuration (1100 ms). If the reflection fails, the default scroller stays and no
		// error is reported.
		int scrollDuration = this.scrollDuration;
		try {
			Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
			scrollerField.setAccessible(true);
			FixedSpeedScroller scroller = new FixedSpeedScroller(
					viewPager.getContext(), scrollDuration);
			scrollerField.set(viewPager, scroller);
		} catch (Exception e) {
		}
		if (indicator != null) {
			indicator.show();
		}
		if (autoCycleEnabled) {
			startAutoCycle();
		}
	}

	/**
	 * 重置滚动任务
	 */
	final void resetAutoCycle() {
		// Schedules a resume only when cycling is wanted but paused. Any pending resume is
		// cancelled first, so repeated touches restart the 6000 ms wait instead of stacking tasks.
		if (autoRecycle && autoCycleEnabled && !autoCycling) {
			if (resumeTask != null && resumeTimer != null) {
				resumeTimer.cancel();
				resumeTask.cancel();
			}
			// 6秒后恢复轮播
			resumeTimer = new Timer();
			resumeTask = new ResumeTimerTask(this);
			resumeTimer.schedule(resumeTask, 6000L);
		}
	}

	private SliderAdapter getWrappedAdapter() {
		PagerAdapter adapter = viewPager.getAdapter();
		if (adapter != null) {
			return ((InfinitePagerAdapter) adapter).getRealAdapter();
		}
		return null;
	}

	public final void refreshSlides() {
		pagerAdapter.notifyDataSetChanged();
	}

	public final <T extends BaseSliderView> void addSlider(T slider) {
		pagerAdapter.addSlider(slider);
	}

	/**
	 * 设置指示器位置
	 */
	public final void setIndicatorPosition(SliderPosition position) {
		// The layout must hold a PagerIndicator with the position's id, since it is used at once.
		// The previous indicator stops observing the adapter and drops its child views before it
		// is replaced.
		PagerIndicator findViewById = (PagerIndicator) findViewById(position
				.getResId());
		if (indicator != null) {
			indicator.unregisterAdapterObserver();
		}
		indicator = findViewById;
		indicator.show();
		indicator.setViewPager(viewPager);
		indicator.reloadDots();
	}

	/**
	 * 启动自动滚动任务
	 */
	public final void startAutoCycle() {
		long interval = cycleInterval;
		boolean reRecycle = autoRecycle;
		if (sliderTimer != null) {
			sliderTimer.cancel();
		}
		if (sliderTask != null) {
			sliderTask.cancel();
		}
		if (resumeTask != null) {
			resumeTask.cancel();
		}
		if (resumeTimer != null) {
			resumeTimer.cancel();
		}
		cycleInterval = interval;
		// A fresh Timer is needed because a cancelled java.util.Timer rejects new tasks.
		sliderTimer = new Timer();
		autoRecycle = reRecycle;
		sliderTask = new SliderTimerTask(this);
		// The first advance comes after 1000 ms, then one every cycleInterval; with the 4000 ms
		// default, pages move at 1 s, 5 s, 9 s and so on.
		sliderTimer.schedule(sliderTask, 1000L, cycleInterval);
		autoCycling = true;
		autoCycleEnabled = true;
	}

	/**
	 * 设置滚动间隔
	 */
	public final void setAutoCycleDuration() {
		// Fixes the interval at 6000 ms, which meets the 500 ms floor. The timer is restarted only
		// if it is running, so the new interval takes effect at once.
		long duration = 6000L;
		if (duration >= 500L) {
			cycleInterval = duration;
			if (autoCycleEnabled && autoCycling) {
				startAutoCycle();
			}
		}
	}

	/**
	 * 停止自动滚动任务
	 */
	public final void stopAutoCycle() {
		if (sliderTask != null) {
			sliderTask.cancel();
		}
		if (sliderTimer != null) {
			sliderTimer.cancel();
		}
		if (resumeTimer != null) {
			resumeTimer.cancel();
		}
		if (resumeTask != null) {
			resumeTask.cancel();
		}
		// Clearing autoCycleEnabled as well as autoCycling keeps resetAutoCycle from scheduling a
		// resume after an explicit stop.
		autoCycleEnabled = false;
		autoCycling = false;
	}

	public final void refreshWrappedAdapter() {
		if (getWrappedAdapter() != null) {
			getWrappedAdapter().refresh();
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// On a touch down while cycling, only the timer is cancelled and autoCycleEnabled stays
		// true, so resetAutoCycle can resume later. If cycling is already paused with a resume
		// pending, the six-second wait restarts. Returning false passes every touch to the pager.
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// 手动滚动时取消自动滚动
			if (autoCycling) {
				sliderTimer.cancel();
				sliderTask.cancel();
				autoCycling = false;
				break;
			} else if (resumeTimer != null && resumeTask != null) {
				// resume timer if desires
				resetAutoCycle();
			}
			break;
		}
		return false;
	}
}
