/*
 * SeekBar that draws the current progress as a percent label, e.g. "42%", positioned along the
 * track from the progress fraction. initAttrs reads colour and size from the MoveTextSeekBar
 * styleable and builds the one Paint used for drawing. Each onDraw recomputes the label and its
 * font metrics through getTextLocation before placing it, and every touch requests a redraw.
 * setIsNeedText switches the label off.
 */
package com.baidu.ugc.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

import com.baidu.ugc.ResourceIds;
import com.baidu.ugc.utils.ResourceUtils;

/**
 * 自定义的SeekBar控件，滑动的同时显示百分比
 *
 */
public class MoveTextSeekBar extends SeekBar {

    public Paint mPaint;
    public String mText;
    public float textWidth;
    public float textBaseline;
    public int mTextColor;  // 文字颜色
    public float textSize;  // 文字大小
    public Context mContext;
    public boolean needText;
    public static final int MODE_PERCENT = 1;
    public static final int MODE_OUTLINE = 2;


    public MoveTextSeekBar(Context context) {
        this(context, null);
    }

    public MoveTextSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public MoveTextSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // 读取attrs中的参数
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ResourceIds.styleable.MoveTextSeekBar);
        // Colour defaults to white and size to 15 pixels when the attributes are absent.
        mTextColor = typedArray.getColor(ResourceIds.styleable.MoveTextSeekBar_text_Color, Color.WHITE);
        textSize = typedArray.getDimension(ResourceIds.styleable.MoveTextSeekBar_text_Size, 15f);
        typedArray.recycle();

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(mTextColor);
        mPaint.setTextSize(textSize);
        // The label is drawn by default until setIsNeedText(false).
        needText = true;
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (needText) {
            getTextLocation();
            // All operands are int, so the division truncates before conversion to float; e.g.
            // bounds width 600, progress 1, max 7 gives 600 / 7 = 85, not 85.7.
            float progressWidth = getProgressDrawable().getBounds().width() * getProgress() / getMax();
            float textY = ResourceUtils.getDimension(ResourceIds.dimen.ds40);
            float textX;
            // Three ranges use different left shifts: ds10 below 10, ds66 above 98 and ds30
            // otherwise, so e.g. at progress 99 the label is pulled further left than at 50.
            if (getProgress() < 10) {
                textX = progressWidth + textWidth / 2 - ResourceUtils.getDimension(ResourceIds.dimen.ds10);
            } else if (getProgress() > 98) {
                textX = progressWidth + textWidth / 2 - ResourceUtils.getDimension(ResourceIds.dimen.ds66);
            } else {
                textX = progressWidth + textWidth / 2 - ResourceUtils.getDimension(ResourceIds.dimen.ds30);
            }
            // Vertical position is the ds40 dimension plus the baseline from getTextLocation.
            textY = textY + textBaseline;
            canvas.drawText(mText, textX, textY, mPaint);

        }


    }


    /**
     * 实时获取移动的位置
     */
    private void getTextLocation() {
        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();

        mText = getProgress() + "%";

        textWidth = mPaint.measureText(mText);
        // Descent plus half the full text height, with ascent negative; e.g. ascent -14, descent 4
        // gives 4 + 18 / 2 = 13.
        textBaseline = fontMetrics.descent + (fontMetrics.descent - fontMetrics.ascent) / 2;

    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        invalidate();
        return super.onTouchEvent(event);
    }

    public void setIsNeedText(boolean needText) {
        // Takes effect on the next draw; no redraw is requested here.
        this.needText = needText;
    }

}
