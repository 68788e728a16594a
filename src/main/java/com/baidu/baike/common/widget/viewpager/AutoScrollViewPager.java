/*
 * Extends ViewPager so that it moves through pages on a timer. The timer is a Handler message with
 * what 0. Each time it fires, the handler sets the scroller's auto duration factor, calls
 * scrollToNext, restores the swipe factor and posts itself again. The loop therefore runs until
 * stopAutoScroll removes the pending message. Touch handling pauses the loop on finger down and
 * restarts it on up. At the first or last page, depending on slideBorderMode, a drag is either
 * handed to the parent or turned into a jump to the other end. The constructors put a replacement
 * scroller in place through reflection, and the timing code reads its duration.
 */
package com.baidu.baike.common.widget.viewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import androidx.core.view.MotionEventCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;

import java.lang.reflect.Field;

public class AutoScrollViewPager extends ViewPager {

	/**
	 * Directions read by scrollToNext: only DIRECTION_LEFT steps back a page, and any other stored
	 * value steps forward.
	 */
	public static final int DIRECTION_LEFT = 0;
	public static final int DIRECTION_RIGHT = 1;
	
	/**
	 * Border modes checked in dispatchTouchEvent. NONE always asks the parent not to intercept.
	 * TO_PARENT lets the parent take a drag past the first or last page. CYCLE jumps to the
	 * opposite end instead.
	 */
	public static final int SLIDE_BORDER_MODE_NONE = 0;
	public static final int SLIDE_BORDER_MODE_CYCLE = 1;
	public static final int SLIDE_BORDER_MODE_TO_PARENT = 2;
	public static final int DEFAULT_SLIDE_BORDER_MODE = SLIDE_BORDER_MODE_NONE;
	

    public static final int DEFAULT_INTERVAL = 3000;

    /**
     * Milliseconds between timed steps; the handler adds the scroller's duration on top of it when
     * rescheduling.
     */
    private long interval = DEFAULT_INTERVAL;
    private int direction = DIRECTION_RIGHT;
    private boolean cycle = true;
    private boolean stopScrollWhenTouch = true;
    private int slideBorderMode = DEFAULT_SLIDE_BORDER_MODE;
    /**
     * Whether the wrap-around jumps (last to first and back) animate; ordinary steps always
     * animate.
     */
    private boolean borderAnimation = true;
    private Handler handler;
    
    /**
     * Duration factors handed to the scroller: the auto factor while a timed step starts a page
     * change, the swipe factor at all other times.
     */
    private int autoScrollDurationFactor = 6;
	private int swipeScrollDurationFactor = 1;
    /**
     * stoppedByTouch records that a finger down paused a running loop, so that the matching up
     * knows to restart it.
     */
    private boolean autoScrolling = false;
    private boolean stoppedByTouch = false;
    private float touchX = 0f, downX = 0f;
    private DurationScroller scroller = null;
    
    /**
     * Runs from both constructors after super, so the handler exists before any start or stop call
     * and the scroller is in place before the first scroll.
     */
    private void init() {
        handler = new ScrollHandler();
        replaceScroller();
    }
    
    /**
     * 开始自动滚动
     */
    public void startAutoScroll() {
    	// With no adapter or a single page there is nothing to move to, so no step is posted and
    	// autoScrolling keeps its value.
    	if(getAdapter() == null || getAdapter().getCount() <= 1){
    		return;
    	}
        autoScrolling = true;
        // The delay divides before multiplying: with interval 3000, a duration of 600 and factors
        // 6 and 1, it is 3000 + 600 / 6 * 1 = 3100 ms.
        scheduleScroll(interval + scroller.getDuration() / autoScrollDurationFactor * swipeScrollDurationFactor);
    }

    /**
     * 开始自动滚动
     * @param delayTimeInMills 停留时间(毫秒)
     */
    public void startAutoScroll(int delayTimeInMills) {
    	if(getAdapter() == null || getAdapter().getCount() <= 1){
    		return;
    	}
        autoScrolling = true;
        scheduleScroll(delayTimeInMills);
    }

    /**
     * 结束自动滚动
     */
    public void stopAutoScroll() {
        autoScrolling = false;
        // Removing the pending what-0 message ends the loop, because each step is what posts the
        // next one.
        handler.removeMessages(0);
    }
    
    @Override
    protected void onDetachedFromWindow(){
        super.onDetachedFromWindow();
        // Stops the loop so that no queued step scrolls a view that is no longer attached.
        stopAutoScroll();
    }
    
    public void setSwipeScrollDurationFactor(int swipeScrollDurationFactor) {
		this.swipeScrollDurationFactor = swipeScrollDurationFactor;
	}

	public void setAutoScrollDurationFactor(int autoScrollDurationFactor) {
		this.autoScrollDurationFactor = autoScrollDurationFactor;
	}

	/**
     * 安排滚动任务
     */
    private void scheduleScroll(long delayTimeInMills) {
        // Clearing first keeps at most one step queued, so repeated start calls restart the wait
        // rather than stacking steps.
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, delayTimeInMills);
    }

    /**
     * 更换滚动的类
     */
    private void replaceScroller() {
        // Stores a DurationScroller in the ViewPager field "mScroller" through reflection. It is
        // built with the static Interpolator read from field "sInterpolator". Any failure is only
        // printed, and scroller then stays null.
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);
            scroller = new DurationScroller(getContext(), (Interpolator) interpolatorField.get(null));
            field.set(this, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 滚动到下一页
     */
    public void scrollToNext() {
        PagerAdapter adapter = getAdapter();
        int current = getCurrentItem();
        int total = 0;
        if (adapter != null) {
            total = adapter.getCount();
        }
        if (total <= 1) {
            return;
        }
        int next = 0;
        if (direction == DIRECTION_LEFT) {
            next = current - 1;
        } else {
            next = current + 1;
        }
        // Wrap cases: with 5 pages and current 4 going right, next is 5 == total and cycle jumps
        // to 0. Going left from 0 gives -1 and jumps to 4. With cycle off the page does not
        // change.
        if (next < 0) {
            if (cycle) {
            	setCurrentItem(total - 1, borderAnimation);
            }
        } else if (next == total) {
            if (cycle) {
            	setCurrentItem(0, borderAnimation);
            }
        } else {
        	setCurrentItem(next, true);
        }
    }

    /**
     * 
     * @param context 上下文
     */
    public AutoScrollViewPager(Context context) {
        super(context);
        init();
    }

    /**
     * 
     * @param context 上下文
     * @param attrs 属性
     */
    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev){
    	
    	int action = MotionEventCompat.getActionMasked(ev);
    	
    	// A down while auto scrolling stops the loop and marks the pause; only an up after such a
    	// pause restarts it with the default delay.
    	if (stopScrollWhenTouch) {
            if (action == android.view.MotionEvent.ACTION_DOWN && autoScrolling) {
                stoppedByTouch = true;
                stopAutoScroll();
            } else if (ev.getAction() == android.view.MotionEvent.ACTION_UP && stoppedByTouch) {
                startAutoScroll();
            }
        }
    	
    	if(slideBorderMode == SLIDE_BORDER_MODE_TO_PARENT || slideBorderMode == SLIDE_BORDER_MODE_CYCLE){
    		touchX = ev.getX();
    		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                downX = touchX;
            }
    		
    		int currentItem = getCurrentItem();
    		PagerAdapter adapter = getAdapter();
            int pageCount = adapter == null ? 0 : adapter.getCount();
            
    		// Border test: the first page with the finger moved right or not at all, or the last
    		// page with it moved left or not at all.
    		if ((currentItem == 0 && downX <= touchX) || (currentItem == pageCount - 1 && downX >= touchX)) {
                if(slideBorderMode == SLIDE_BORDER_MODE_TO_PARENT){
                	getParent().requestDisallowInterceptTouchEvent(false);
                }
                else{
                	//跳转到另一端
                	if (pageCount > 1) {
    					// pageCount - currentItem - 1 mirrors the index: with 5 pages, 0 becomes 4
    					// and 4 becomes 0.
    					setCurrentItem(pageCount - currentItem - 1, borderAnimation);
    				}
                	getParent().requestDisallowInterceptTouchEvent(true);
                }
            } else {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
    	}
    	else{
    		// With neither border mode set, the parent is asked on every event not to intercept,
    		// so the pager keeps horizontal drags.
    		getParent().requestDisallowInterceptTouchEvent(true);
    	}
    	
        return super.dispatchTouchEvent(ev); 
    }

    /**
     * 获取时间间隔
     * @return 时间间隔
     */
    public long getInterval() {
        return interval;
    }

    /**
     * 设置时间间隔
     * @param interval 时间间隔
     */
    public void setInterval(long interval) {
        this.interval = interval;
    }

    /**
     * 获取滚动方向
     * @return 滚动方向
     */
    public int getDirection() {
        // Any stored value other than DIRECTION_LEFT reads back as DIRECTION_RIGHT, matching how
        // scrollToNext treats it.
        return (direction == DIRECTION_LEFT ? DIRECTION_LEFT : DIRECTION_RIGHT);
    }

    /**
     * 设置滚动方向
     * @param direction 滚动方向
     */
    public void setDirection(int direction) {
        this.direction = direction;
    }

    /**
     * 判断是否循环滚动
     * @return 是否循环滚动
     */
    public boolean isCycle() {
        return cycle;
    }

    
    /**
     * 设置是否循环滚动
     * @param cycle 是否循环滚动
     */
    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    public boolean isStopScrollWhenTouch() {
        return stopScrollWhenTouch;
    }

    public void setStopScrollWhenTouch(boolean stopScrollWhenTouch) {
        this.stopScrollWhenTouch = stopScrollWhenTouch;
    }

    public int getSlideBorderMode() {
        return slideBorderMode;
    }

    public void setSlideBorderMode(int slideBorderMode) {
        this.slideBorderMode = slideBorderMode;
    }

    public boolean isBorderAnimation() {
        return borderAnimation;
    }

    public void setBorderAnimation(boolean borderAnimation) {
        this.borderAnimation = borderAnimation;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // If ViewPager throws IllegalArgumentException for this event, the trace is printed and
        // false is returned, so the event counts as not consumed.
        boolean result = false;
        try {
            result = super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Same guard for interception: when the call throws, the pager reports that it does not
        // intercept.
        boolean result = false;
        try {
            result = super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Built with the no-argument Handler constructor on the constructing thread, so its messages
     * run on that thread's looper.
     */
    private class ScrollHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                	// The auto factor covers only the page change that scrollToNext starts;
                	// restoring the swipe factor right after means finger swipes use it.
                	scroller.setScrollDurationFactor(autoScrollDurationFactor);
                    scrollToNext();
                    scroller.setScrollDurationFactor(swipeScrollDurationFactor);
                    // Posts the next step, which keeps the loop alive until stopAutoScroll removes
                    // it.
                    scheduleScroll(interval + scroller.getDuration());
                    break;
                default:
                	break;
            }
        }

    }
    
}
