/*
 * Text view that paints its own marquee: the string given to setText is drawn as several copies
 * side by side and shifted left by a ValueAnimator so they scroll. The animator runs 0 to 1
 * linearly over 5000 ms; each update stores the fraction in offset and invalidates, and onDraw
 * moves every copy left by offset times contentWidth, the text width plus an 18 dp gap, so one
 * cycle scrolls exactly one copy and the restart lines up. computeMetrics needs both text and a
 * nonzero size, so setText and onSizeChanged both call it and whichever comes last completes it.
 * start and stop drive the animator; clear zeroes the state so onDraw draws nothing.
 */
package com.baidu.ugc.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

import com.baidu.ugc.ResourceIds;
import com.baidu.ugc.utils.DensityUtils;

public class MusicMarqueeView extends AppCompatTextView implements ValueAnimator.AnimatorUpdateListener{
    public ValueAnimator mValueAnimator;
    public String mContent;
    public Paint mPaint;
    public Rect mRect;
    /**
     * Current animator fraction, from 0 to 1.
     */
    public float offset;
    /**
     * Horizontal stride between copies: measured text width plus gap.
     */
    public float contentWidth;
    public float gap;
    public int textBaseline;
    public int mWidth,mHeight;
    /**
     * Number of copies drawn; at least 2 once computeMetrics has run.
     */
    public int repeatCount;

    public MusicMarqueeView(Context context) {
        super(context);
        init(context);
    }

    public MusicMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MusicMarqueeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mRect=new Rect();
        mPaint=new Paint();
        mPaint.setColor(getResources().getColor(ResourceIds.color.ugc_capture_white));
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        mPaint.setTextAlign(Paint.Align.LEFT);
        mPaint.setStrokeWidth(2);
        mPaint.setShadowLayer(6,0,0,getResources().getColor(ResourceIds.color.ugc_capture_text_shadow));
        mPaint.setTextSize(DensityUtils.dip2px(getContext(),12));
        mValueAnimator=ValueAnimator.ofFloat(0,1);
        mValueAnimator.setInterpolator(new LinearInterpolator());
        mValueAnimator.setRepeatMode(ValueAnimator.RESTART);
        // Restarts 100 times after the first run, then stops on its own.
        mValueAnimator.setRepeatCount(100);
        mValueAnimator.addUpdateListener(this);
        mValueAnimator.setDuration(5000);
        gap = DensityUtils.dip2px(getContext(), 18);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
        // ensureSize fills any zero dimension from the measured size before metrics are computed.
        if(ensureSize()){
            computeMetrics();
        }
    }

    private void computeMetrics() {
        if (mContent == null || mContent.trim().length() == 0) {
            return;
        }
        if (contentWidth == 0 || mWidth == 0 || mHeight == 0) {
            return;
        }
        Paint.FontMetricsInt fontMetrics = mPaint.getFontMetricsInt();
        //计算text居中时距离顶部位置
        textBaseline = (getMeasuredHeight() - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top;
        // Enough copies to cover the width even when shifted left by one stride; e.g. width 300,
        // contentWidth 120 gives (int) 4.5 = 4 copies spanning 480 pixels.
        repeatCount = (int) ((float) mWidth / contentWidth + 2);
    }

    private boolean ensureSize(){
        // Only zero values are filled in here; onSizeChanged stores each new size.
        if(mWidth == 0){
            mWidth = getMeasuredWidth();
        }
        if(mWidth == 0){
            return false;
        }
        if(mHeight == 0){
            mHeight = getMeasuredHeight();
        }
        return mHeight !=0;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(mContent == null || mContent.trim().length() == 0 || mRect == null || contentWidth == 0){
            return;
        }
        // Below 2 means computeMetrics has not completed yet.
        if (repeatCount < 2) {
            return;
        }
        if (!ensureSize()) {
            return;
        }
        if (textBaseline == 0) {
            return;
        }
        // Content equal to the music string resource is drawn once, centred, ignoring offset, so
        // it does not scroll.
        if(getResources().getString(ResourceIds.string.ugc_capture_widget_music).equals(mContent)){
            float width = mPaint.measureText(getResources().getString(ResourceIds.string.ugc_capture_widget_music));
            float x = (getWidth() - width) / 2;
            canvas.drawText(mContent,x,textBaseline, mPaint);
        }else {
            for (int i = 0; i < repeatCount; i++) {
                // Copy i sits at (i - offset) * contentWidth; e.g. offset 0.25 and stride 120 put
                // copy 0 at -30 and copy 1 at 90.
                canvas.drawText(mContent, i * contentWidth - offset * contentWidth, textBaseline, mPaint);
            }
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        offset=(float) animation.getAnimatedValue();
        invalidate();
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops updates from invalidating the view after it leaves the window.
        if (mValueAnimator.isRunning()) {
            mValueAnimator.cancel();
        }
    }

    public void stop() {
        if (!mValueAnimator.isRunning()) {
            return;
        }
        mValueAnimator.cancel();
        // Only reached while running, so offset is reset and the copies redrawn at their start
        // positions.
        offset = 0;
        invalidate();
    }

    public void start() {
        if (mValueAnimator.isRunning()) {
            return;
        }
        offset = 0;
        mValueAnimator.start();
    }

    public void setText(String text) {
        // Equal text, including both null, keeps the current width and scroll offset.
        if (TextUtils.equals(mContent, text)) {
            return;
        }
        mContent = text;
        contentWidth = mPaint.measureText(mContent) + gap;
        computeMetrics();
        offset = 0;
        mPaint.getTextBounds(text,0,text.length(),mRect);
        invalidate();
    }

    public void setTextSize(int size){
        // Only the paint changes; contentWidth and textBaseline keep values computed at the old
        // size until setText receives a different string.
        mPaint.setTextSize(DensityUtils.dip2px(getContext(), size));
    }

    public void setShadow(float radius, float dx, float dy, int color) {
        mPaint.setShadowLayer(radius, dx, dy, color);
    }

    public void clear() {
        stop();
        // Zeroing these makes onDraw return early, and the null content lets the next setText
        // remeasure any text.
        textBaseline = 0;
        mContent = null;
        repeatCount = 0;
        contentWidth = 0f;
    }

    public void setPaintColor(int color) {
        if (mPaint != null) {
            mPaint.setColor(color);
        }
    }
}
