/*
 * Draws a recording progress bar: timeList holds cumulative end times in milliseconds, and each
 * recorded segment is painted from the previous end to its own, with a separator gap cut from its
 * right edge. Milliseconds map to pixels through pixelScale, the screen width divided by
 * maxDuration. In START a live bar grows from the last segment's end by wall-clock time since the
 * previous frame; other states show a cursor blinking every 800 ms. onDraw ends by invalidating
 * itself, so the view redraws every frame and reports whole seconds to an optional tick listener.
 */
package com.baidu.baike.activity.video.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.baidu.baike.R;

import java.util.Iterator;
import java.util.LinkedList;

public class ProgressView extends View {
	/**
	 * Ascending cumulative positions in ms; addProgress appends, and entering DELETE removes the
	 * last entry.
	 */
	private LinkedList<Double> timeList = new LinkedList<>();

	private Paint playedPaint;		// 已经编辑过的
	private Paint pendingPaint;		// 没有编辑的
	private Paint separatorPaint;	// 分隔符
	private Paint cursorPaint;      // 游标
	private Paint rollbackPaint;    // 撤回
	private float viewHeightF;
	private float splitOffset;
	/**
	 * For a 1080-pixel screen and the default 120000 ms this is 1080 / 120000 = 0.009 pixels per
	 * millisecond.
	 */
	private float pixelScale = 0f;          // 像素/毫秒
	private int viewHeight = 0;             // view高度
	private float maxDuration = 120000f;	// 最大时长
	private int scrWidth = 0;               // 屏幕宽度
	private int lastSecond = 0;             // 最后一秒
	private long initTime = 0l;
	private volatile ProgressState state = ProgressState.PAUSE;
	private TimeTickListener tickListener;
	private boolean isShow = true;
	private float editedStartX = 0f;
	private float startXLength = 0f;
	private float startX = 0.0f;
	private float defaultScale = 0.0f;
	private long time = 0l;
	private long lastTime = 0l;
	private long curTime = 0l;
	private long lastDrawTime;

	public ProgressView(Context context) {
		super(context);
		initPaints(context);
	}

	public ProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaints(context);
	}

	public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initPaints(context);
	}

	private void initPaints(Context context) {
		// A mark at 30000 ms, drawn while the list is empty or its last position has not passed
		// it.
		initTime = 30000l;
		playedPaint = new Paint();
		pendingPaint = new Paint();
		separatorPaint = new Paint();
		rollbackPaint = new Paint();
		cursorPaint = new Paint();
		setBackgroundColor(Color.parseColor("#FFFFFF"));
		playedPaint.setStyle(Paint.Style.FILL);
		playedPaint.setColor(context.getResources().getColor(R.color
				.dw_common_main_normal));
		pendingPaint.setStyle(Paint.Style.FILL);
		pendingPaint.setColor(context.getResources().getColor(R.color
				.dw_common_main_normal));
		separatorPaint.setStyle(Paint.Style.FILL);
		separatorPaint.setColor(context.getResources().getColor(R.color
				.white));
		rollbackPaint.setStyle(Paint.Style.FILL);
		rollbackPaint.setColor(Color.parseColor("#f3a057"));
		cursorPaint.setStyle(Paint.Style.FILL);
		cursorPaint.setColor(context.getResources().getColor(R.color
				.dw_common_main_normal));
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
		scrWidth = dm.widthPixels;
		pixelScale = scrWidth / (float) maxDuration;
		defaultScale = pixelScale;
	}

	@Override
    protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (viewHeight == 0) {
			viewHeight = this.getMeasuredHeight();
			viewHeightF = viewHeight;
			// Integer arithmetic, so a height of 31 gives a 10-pixel separator; the height is
			// measured only once, on the first draw.
			splitOffset = (viewHeight * 1 / 3);
		}
		long timeBegin = System.currentTimeMillis();
		editedStartX = 0;
		if (!timeList.isEmpty()) {
			long lastPos = 0;
			for (Iterator<Double> i = timeList.iterator(); i.hasNext(); ) {
				lastTime = lastPos;
				long curPos = i.next().longValue();
				curTime = curPos;
				float startXLength = editedStartX;
				// With positions 10000 and 25000 at 0.009 px/ms and a 10 px separator, segments
				// fill 0 to 80 and 90 to 215, with separators at 80 to 90 and 215 to 225.
				editedStartX += ((float) (curPos - lastPos)) * pixelScale;
				float x2 = editedStartX - splitOffset;
				if (x2 < 1) {
					x2 = 1;
				}
				canvas.drawRect(startXLength, 0f, x2, viewHeight - 1, playedPaint);
				canvas.drawRect(x2, 0f, editedStartX, viewHeight - 1, separatorPaint);
				lastPos = curPos;
			}
			double lastItem = timeList.getLast();
			if (lastItem <= initTime) {
				float rightX = pixelScale * initTime;
				float leftX = pixelScale * initTime;
				canvas.drawRect(rightX, 0, viewHeightF + leftX, viewHeight - 1, pendingPaint);
			}
		} else {
			float rightX = pixelScale * initTime;
			float leftX = pixelScale * initTime;
			canvas.drawRect(rightX, 0, viewHeightF + leftX, viewHeight - 1, pendingPaint);
		}
		if (state == ProgressState.ROLLBACK) {
			// When segments exist, lastTime and curTime hold the bounds of the last one after the
			// loop, so this covers exactly that segment.
			canvas.drawRect(editedStartX - (curTime - lastTime) * pixelScale, 0f, editedStartX,
					viewHeight, rollbackPaint);
		}

		if (state == ProgressState.START) {
			// The field startXLength, not the loop's local copy, grows here by the pixels for the
			// wall time since the last frame; setCurrentState resets it whenever the state leaves
			// START.
			startXLength += defaultScale * (timeBegin - lastDrawTime);
			if ((editedStartX + startXLength) <= getMeasuredWidth()) {
				startX = editedStartX + startXLength;
			} else {
				startX = getMeasuredWidth();
			}
			canvas.drawRect(editedStartX, 0f, startX,
					viewHeight - 1, playedPaint);

		} else {
			startX = editedStartX;
		}
		if (state == ProgressState.START) {//编辑状态
			// The cursor is a square one view-height wide, shifted 5 pixels left of the live bar's
			// tip.
			float startX = editedStartX + startXLength - 5;
			canvas.drawRect(startX, 0f, startX + viewHeight,
					viewHeight - 1, cursorPaint);
		} else {// 暂停状态
			// Toggles visibility on the first paused frame and then every 800 ms, giving the
			// blink.
			if (time == 0 || (timeBegin - time) >= 800) {
				isShow = !isShow;
				time = System.currentTimeMillis();
			}
			if (isShow) {
				canvas.drawRect(editedStartX - 5, 0f, editedStartX + viewHeight - 5,
						viewHeight - 1, cursorPaint);
			}
		}
		if (tickListener != null) {
			// Converts pixels back to whole seconds with rounding: x = 90 at 0.009 px/ms is 10000
			// ms, so 10; the listener fires only when the value changes.
			int curSecond = (int) ((startX / defaultScale / 1000) + 0.5f);
			if (lastSecond != curSecond) {
				tickListener.onTick(curSecond);
				lastSecond = curSecond;
			}
		}
		lastDrawTime = System.currentTimeMillis();
			invalidate();
	}

	public void setTimeTickListener(TimeTickListener tickListener) {
		this.tickListener = tickListener;
	}

	/**
	 * Entering DELETE drops the most recent segment, if any, and the state stays DELETE until set
	 * again.
	 */
	public void setCurrentState(ProgressState state) {
		this.state = state;
		if (state != ProgressState.START) {
			startXLength = defaultScale;
		}
		if (state == ProgressState.DELETE) {
			if (null != timeList && !timeList.isEmpty()) {
				timeList.removeLast();
			}
		}
	}

	public void addProgress(int pro) {
		timeList.add((double) pro);
	}

	public int getLastProgress() {
		int color = 0;
		if (null != timeList && !timeList.isEmpty()) {
			color = timeList.getLast().intValue();
		}
		return color;
	}

	public boolean isEmpty() {
		return timeList.isEmpty();
	}

	public enum ProgressState {
		START(1),
		PAUSE(2),
		ROLLBACK(3),
		DELETE(4)
		;

		private int value;

		ProgressState(int value) {
			this.value = value;
		}

		int getValue() {
			return value;
		}

		static ProgressState fromValue(int value) {
			for (ProgressState entry : values()) {
				if (value == entry.getValue()) {
					return entry;
				}
			}

			// assigned default value
			return ProgressState.PAUSE;
		}
	}

	public interface TimeTickListener {
		void onTick(int second);
	}


	/**
	 * @return //get时间列表
	 */


	public LinkedList<Double> getTimeList() {
		return timeList;
	}

	/**
	 * A null or empty list is ignored; otherwise the caller's list object itself is kept, so later
	 * changes on either side are shared.
	 */
	public void setTimeList(LinkedList<Double> timeList) {

		if (null != timeList && timeList.size() > 0) {
			this.timeList = timeList;
		}
	}

	/**
	 * Changing the duration rescales every mark, so recorded segments are cleared and the view
	 * returns to PAUSE; 60000 ms on a 1080-pixel screen gives 0.018 px/ms.
	 */
	public void setMaxDuration(float duration) {
		maxDuration = duration;
		pixelScale = scrWidth / (float) maxDuration;
		defaultScale = pixelScale;
		if (null != timeList && !timeList.isEmpty()) {
			timeList.clear();
		}
		state = ProgressState.PAUSE;
		invalidate();
	}
}
