/*
 * Limits the height a RelativeLayout measures to a share of the screen height, optionally lowered
 * further by a fixed dimension. The constructor sets the limit once from the mhv_HeightRatio and
 * mhv_HeightDimen attributes. onMeasure then rewrites only the height spec before passing both
 * specs on, and the width spec is left unchanged.
 */
package com.baidu.kc.widget.dialog;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import app.common.kit.res.R;
import app.storage.ScreenUtils2;

public class MaxHeightLayout extends RelativeLayout {
    public static final float DEFAULT_HEIGHT_RATIO = 0.6f;

    public static final float DEFAULT_HEIGHT_DIMEN = 0;

    private float heightRatio = DEFAULT_HEIGHT_RATIO;

    /**
     * Holds the attribute dimension until computeMaxHeight replaces it with the final limit in
     * pixels; 0 or less means no dimension was given.
     */
    private float maxHeight = DEFAULT_HEIGHT_DIMEN;

    public MaxHeightLayout(Context context) {
        // The context-only constructor reads no attributes, so its limit is 0.6 of the screen
        // height.
        super(context);
        computeMaxHeight();
    }

    public MaxHeightLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes must be read before computeMaxHeight so that it uses the XML ratio and
        // dimension.
        readAttributes(context, attrs);
        computeMaxHeight();
    }

    public MaxHeightLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
        computeMaxHeight();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightLayout);

        final int N = a.getIndexCount();

        // getIndexCount covers only the attributes actually set, so unset ones keep the field
        // defaults.
        for (int i = 0; i < N; ++i) {
            int attr = a.getIndex(i);
            if (attr == R.styleable.MaxHeightLayout_mhv_HeightRatio) {
                heightRatio = a.getFloat(attr, DEFAULT_HEIGHT_RATIO);
            } else if (attr == R.styleable.MaxHeightLayout_mhv_HeightDimen) {
                maxHeight = a.getDimension(attr, DEFAULT_HEIGHT_DIMEN);
            }
        }

        a.recycle();
    }

    private void computeMaxHeight() {
        // Example with a 2000 px screen and ratio 0.6: no dimension gives 1200, a dimension of 800
        // stays 800, and 1500 is lowered to 1200.
        if (maxHeight <= 0) {
            maxHeight = heightRatio * ScreenUtils2.getScreenHeight(getContext());
        } else {
            maxHeight = Math.min(maxHeight, heightRatio * ScreenUtils2.getScreenHeight(getContext()));
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Mode and size come from the height spec. The size is capped in every mode and the mode
        // is kept, except that UNSPECIFIED becomes AT_MOST at the cap, so EXACTLY stays exact at
        // the capped size.
        int widthMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(heightMeasureSpec);
        // With a limit of 1200, EXACTLY 1500 becomes EXACTLY 1200, AT_MOST 1000 is kept and
        // UNSPECIFIED becomes AT_MOST 1200; the int cast drops any fraction of the float limit.
        if (widthMode == MeasureSpec.EXACTLY && widthSize > maxHeight) {
            widthSize = (int) maxHeight;
        }
        if (widthMode == MeasureSpec.UNSPECIFIED) {
            widthSize = (int) maxHeight;
            widthMode = MeasureSpec.AT_MOST;
        }
        if (widthMode == MeasureSpec.AT_MOST && widthSize > maxHeight) {
            widthSize = (int) maxHeight;
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(widthSize, widthMode));

    }
}
