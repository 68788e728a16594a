/*
 * Draws a thin horizontal bar of recorded segments against a maximum duration and times the
 * segment being recorded. mList holds one duration in seconds per segment. start appends a zero
 * entry and schedules run every 50 ms; each tick rewrites that entry with the seconds elapsed,
 * reports the summed total to the listener and reschedules until the total reaches maxDuration.
 * onDraw lays the segments end to end, scaled by width over maxDuration, and adds a
 * minimum-duration marker, break points and a blinking last segment.
 */
package com.baidu.ugc.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.ugc.ResourceIds;
import com.baidu.ugc.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class RecordProgressBar extends View implements Runnable {

    public int markColor;
    public int deleteColor;
    public int mProgressColor;
    public int breakPointColor;
    public int mHeight;
    /**
     * Wall-clock start of the current segment. 0 means not recording, which makes run return
     * without rescheduling and makes onDraw mark the end of the last segment too.
     */
    public long mStartTime;
    /**
     * Seconds per segment, in recording order; total progress is their sum, not the last value.
     */
    public List<Float> mList = new ArrayList<>();
    public Paint progressPaint;
    public Paint markPaint;
    public Paint breakPointPaint;
    public int markWidth;
    public int breakPointWidth;
    public int minDuration;
    public int maxDuration;
    public boolean isAbandonMin;

    public int maxAlpha = 255;
    public int mAlpha = 255;
    public boolean showDeleteLastTip;
    /**
     * When true, the blink step adds 50 to mAlpha; when false, it subtracts 50.
     */
    public boolean alphaDecreasing = false;

    public ProgressListener progressListener;
    public int minMarkColor;

    public RecordProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        mProgressColor = getResources().getColor(ResourceIds.color.ugc_capture_record_progress);
        deleteColor = getResources().getColor(ResourceIds.color.ugc_capture_record_progress_delete);
        breakPointColor = getResources().getColor(ResourceIds.color.ugc_capture_record_break_point);
        markColor = getResources().getColor(ResourceIds.color.ugc_capture_record_mark);
        minMarkColor = getResources().getColor(ResourceIds.color.ugc_capture_record_min_mark);

        markWidth = DensityUtils.dip2px(context, 2.0f);
        breakPointWidth = DensityUtils.dip2px(context, 1.0f);
        mHeight = DensityUtils.dip2px(context, 3.0f);

        markPaint = new Paint();
        markPaint.setColor(markColor);

        progressPaint = new Paint();
        breakPointPaint = new Paint();
        breakPointPaint.setColor(breakPointColor);
    }

    public void setMinDuration(int minDuration) {
        this.minDuration = minDuration;
    }

    public void setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
    }

    /**
     * Keeps the given list itself, so later start, run and deleteLastPoint calls change the
     * caller's list.
     */
    public void setProgress(List<Float> list) {
        this.mList = list;
        invalidate();
    }

    public int getMaxDuration() {
        return maxDuration;
    }

    /**
     * Appends a zero-length segment; run overwrites only this last entry, so earlier segments stay
     * fixed.
     */
    public void start() {
        mStartTime = System.currentTimeMillis();
        mList.add(0.0f);
        loop();
    }

    /**
     * Clearing mStartTime ends the tick loop and makes the redraw add a break point after the last
     * segment.
     */
    public void stop() {
        mStartTime = 0L;
        removeCallbacks(this);
        invalidate();
    }

    public void reset() {
        mStartTime = 0L;
        removeCallbacks(this);
        mList.clear();
        showDeleteLastTip = false;
        invalidate();
    }

    public boolean isShowDeleteLastTip() {
        return showDeleteLastTip;
    }

    public void setShowDeleteLastTip(boolean showDeleteLastTip) {
        if (this.showDeleteLastTip != showDeleteLastTip) {
            this.showDeleteLastTip = showDeleteLastTip;
            invalidate();
        }
    }

    /**
     * Also hides the delete tip; on an empty list nothing is removed or redrawn.
     */
    public void deleteLastPoint() {
        showDeleteLastTip = false;
        if (mList.size() > 0) {
            mList.remove(mList.size() - 1);
            invalidate();
        }
    }


    private void loop() {
        postDelayed(this, 50);
    }

    /**
     * Example: mList [3.0, 0.0] started 1.5 s ago becomes [3.0, 1.5], giving progress 4.5. With
     * maxDuration 15 the tick reschedules; once the total reaches 15, onFinish is called and no
     * further tick is posted.
     */
    @Override
    public void run() {
        if (mStartTime == 0L || mList.size() == 0) {
            return;
        }
        float d = (System.currentTimeMillis() - mStartTime) / 1000f;
        mList.set(mList.size() - 1, d);
        invalidate();
        float progress = getProgress();
        if (progressListener != null) {
            progressListener.onProgress(progress);
        }
        if (progress >= maxDuration) {
            if (progressListener != null) {
                progressListener.onFinish();
            }
            return;
        }
        loop();
    }

    public float getProgress() {
        float progress = 0;
        for (float f : mList) {
            progress += f;
        }
        return progress;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int weight = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(weight, mHeight);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        // maxDuration divides the width into pixels per second, so nothing is drawn unless it is
        // positive.
        if (maxDuration <= 0) {
            return;
        }
        float progress = 0;

        //绘制整体背景
        canvas.drawRoundRect(new RectF(0, 0, getWidth(), getHeight()), 20, 20, markPaint);

        //计算每个时间点的实际秒数占用长度，绘制拍摄的进度条
        float per = 1.0f * getWidth() / maxDuration;

        // A marker is drawn only when minDuration lies in 1..maxDuration-1. For example, width 600
        // and maxDuration 15 give per 40, so minDuration 3 places a markWidth-wide marker at x
        // 120.
        if (!isAbandonMin) {
            //遍历绘制最小时长的进度条
            for (int i = 1; i < maxDuration; i++) {
                if (i == minDuration) {
                    markPaint.setColor(minMarkColor);
                    canvas.drawRect(per * i, 0, per * i + markWidth, getHeight(), markPaint);
                    markPaint.setColor(markColor);
                    break;
                }
            }
        }


        for (int i = 0; i < mList.size(); i++) {
            // Only the last segment takes the delete color. startBlink schedules a redraw that
            // reaches this line again, so the blink repeats while the tip is shown.
            if (showDeleteLastTip && i == mList.size() - 1) {
                progressPaint.setColor(deleteColor);
                startBlink();
            } else {
                progressPaint.setColor(mProgressColor);
            }

            // The first segment gets rounded corners only on API 21 and later, where drawRoundRect
            // accepts float coordinates.
            if (i == 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    canvas.drawRoundRect(progress * per, 0, (progress + mList.get(i)) * per, getHeight(), 20, 20, progressPaint);
                } else {
                    canvas.drawRect(progress * per, 0, (progress + mList.get(i)) * per, getHeight(), progressPaint);
                }
            } else {
                canvas.drawRect(progress * per, 0, (progress + mList.get(i)) * per, getHeight(), progressPaint);
            }
            progress += mList.get(i);

            // Once the total reaches 0.2 s, a strip in the segment color squares off the first
            // segment's rounded right end.
            if (i == 0 && getProgress() >= 0.2f) {
                canvas.drawRect(progress * per - breakPointWidth, 0, progress * per, getHeight(), progressPaint);
            }

            // Each finished segment gets a break point; the last one gets one only after recording
            // stops.
            if (i < mList.size() - 1 || mStartTime == 0L) {
                canvas.drawRect(progress * per - breakPointWidth, 0, progress * per, getHeight(), breakPointPaint);
            }
        }
    }

    /**
     * Posts one alpha step 100 ms later, then applies mAlpha clamped to 0..255, after setColor has
     * reset the paint's alpha. Traced from 255, the values run 205, 155, 105, 55, 5, -45 (drawn as
     * 0), then rise through 5, 55 and onward to 255.
     */
    private void startBlink() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mAlpha <= 0) {
                    alphaDecreasing = true;
                } else if (mAlpha >= maxAlpha) {
                    alphaDecreasing = false;
                }
                if (alphaDecreasing) {
                    mAlpha += 50;
                } else {
                    mAlpha -= 50;
                }
                invalidate();
            }
        }, 100);

        if (mAlpha <= 0) {
            progressPaint.setAlpha(0);
        } else if (mAlpha >= maxAlpha) {
            progressPaint.setAlpha(maxAlpha);
        } else {
            progressPaint.setAlpha(mAlpha);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    public interface ProgressListener {

        /**
         * 进度回调
         *
         * @param progress 进度值(秒)
         */
        void onProgress(float progress);

        /**
         * 结束回调
         */
        void onFinish();

    }

    public void setOnProgressListener(ProgressListener listener) {
        progressListener = listener;
    }

    public void setIsAbandonMin(boolean isAbandon) {
        this.isAbandonMin = isAbandon;
    }
}
