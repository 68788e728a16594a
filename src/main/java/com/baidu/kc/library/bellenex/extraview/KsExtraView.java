/*
 * Adds a child view to the container docked to the right edge, docked to the bottom, or with the
 * view's own layout params, handing each case to addViewWithMode.
 */
package com.baidu.kc.library.bellenex.extraview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class KsExtraView extends BaseExtraView {

    public static final int POSITION_RIGHT = 10;
    public static final int POSITION_BOTTOM = 11;

    /**
     * The shorter constructors chain to the three-argument one with null attributes and style 0.
     */
    public KsExtraView(@NonNull Context context) {
        this(context, null);
    }

    public KsExtraView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KsExtraView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void placeView(View view, int position) {
        switch (position) {
            case POSITION_RIGHT:
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);
                layoutParams.gravity = Gravity.END;
                // The position constants 10 and 11 are not passed on: the right dock passes mode 2
                // and the bottom dock passes mode 1.
                addViewWithMode(view, layoutParams, 2);
                break;
            case POSITION_BOTTOM:
                layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.BOTTOM;
                addViewWithMode(view, layoutParams, 1);
                break;
            default:
                // Any other position is passed on as the mode itself with the view's current
                // params, so placeView(v, 5) calls addViewWithMode(v, v.getLayoutParams(), 5);
                // only this branch skips a null view.
                if (view != null) {
                    addViewWithMode(view, view.getLayoutParams(), position);
                }
                break;
        }
    }
}
