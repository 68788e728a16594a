/*
 * Caps a ScrollView's height at a pixel limit read from layout attributes by rewriting the height
 * measure spec before normal measuring runs; a limit of zero or less leaves measuring unchanged.
 */
package com.baidu.eureka.page.user.reminder;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import app.res.generated.R;

public class MaxHeightScrollView extends ScrollView {
    /**
     * Height cap in pixels, 0 when no attribute is given, which disables the cap. onMeasure reads
     * it on every pass, so a new value applies from the next measure.
     */
    public int maxHeight = 0;

    public MaxHeightScrollView(Context context) {
        this(context, null);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        readAttributes(context, attrs);
    }

    /**
     * 读取属性
     *
     * @param context 上下文
     * @param attrs   属性集合
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView);

            if (typedArray != null) {
                // Index 0 is the first attribute of the MaxHeightScrollView styleable, and a
                // missing attribute yields 0. recycle must come after the read.
                maxHeight = typedArray.getDimensionPixelSize(0, 0);
                typedArray.recycle();
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxHeight > 0) {
            int hSize = MeasureSpec.getSize(heightMeasureSpec);
            int hMode = MeasureSpec.getMode(heightMeasureSpec);
            // Example with maxHeight 300: AT_MOST 500 becomes AT_MOST 300, EXACTLY 200 stays
            // EXACTLY 200, and UNSPECIFIED becomes AT_MOST 300, so content may be shorter than the
            // cap but never taller.
            switch (hMode) {
                case MeasureSpec.AT_MOST:
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.min(hSize, maxHeight), MeasureSpec.AT_MOST);
                    break;
                case MeasureSpec.UNSPECIFIED:
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
                    break;
                case MeasureSpec.EXACTLY:
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.min(hSize, maxHeight), MeasureSpec.EXACTLY);
                    break;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
