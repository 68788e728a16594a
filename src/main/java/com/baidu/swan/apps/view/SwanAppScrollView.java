package com.baidu.swan.apps.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A scroll view that grows with its content up to a maximum height.
 */
public class SwanAppScrollView extends ScrollView {
    private int maxHeight = -1;

    public SwanAppScrollView(Context context) {
        super(context);
    }

    public SwanAppScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param maxHeight the most pixels it grows to; less than 0 for no limit
     */
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (maxHeight >= 0 && heightMode != MeasureSpec.EXACTLY) {
            int limit = heightMode == MeasureSpec.AT_MOST
                    ? Math.min(maxHeight, MeasureSpec.getSize(heightMeasureSpec)) : maxHeight;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(limit, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
