package com.baidu.baike.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * An icon button with a red badge in its top right corner while it has something new (a dot
 * number above 0), as the older me tab's message button.
 */
public class TabBadgeView extends AppCompatImageButton {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mDotNum;

    public TabBadgeView(Context context) {
        this(context, null);
    }

    public TabBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.RED);
    }

    public void setDotNum(int num) {
        mDotNum = num;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mDotNum > 0) {
            float radius = getWidth() / 10f;
            canvas.drawCircle(getWidth() - radius * 2, radius * 2, radius, mPaint);
        }
    }
}
