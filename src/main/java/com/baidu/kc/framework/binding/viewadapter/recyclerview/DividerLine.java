/*
 * Draws divider strips below and/or to the right of each visible RecyclerView child, using the
 * theme's list divider drawable. The constructors read that drawable once and then set the mode
 * and thickness. onDraw dispatches on the LineDrawMode to drawHorizontal, drawVertical or both,
 * and each of these walks the laid-out children, setting the drawable's bounds for each child
 * before drawing it. Thickness is dividerSize in pixels, or 1 dp converted by dpToPx when it is 0.
 */
package com.baidu.kc.framework.binding.viewadapter.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerLine extends RecyclerView.ItemDecoration {
    public static final String TAG = "com.baidu.kc.framework.binding.viewadapter.recyclerview.DividerLine";
    public static final int DEFAULT_SIZE = 1;
    /**
     * Holds one attribute, so obtainStyledAttributes returns the theme's listDivider drawable at
     * index 0.
     */
    public static final int[] ATTRS = {
            android.R.attr.listDivider
    };

    public static enum LineDrawMode {
        HORIZONTAL, VERTICAL, BOTH;
    }

    /**
     * Stays null with the one-argument constructor, and onDraw throws until setDrawMode assigns a
     * mode.
     */
    public LineDrawMode drawMode = null;
    /**
     * Thickness in pixels. 0, the value when no size is passed, means 1 dp.
     */
    public int dividerSize;
    public Context context;
    public Drawable divider;

    public DividerLine(Context context) {
        this.context = context;
        final TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        divider = styledAttributes.getDrawable(0);
        // The drawable is read before recycle, because the array must not be used afterwards.
        styledAttributes.recycle();
    }

    public DividerLine(Context context, LineDrawMode drawMode) {
        this(context);
        this.drawMode = drawMode;
    }

    public DividerLine(Context context, int size, LineDrawMode drawMode) {
        this(context, drawMode);
        dividerSize = size;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (getDrawMode() == null) {
            throw new IllegalStateException("assign LineDrawMode,please!");
        }

        switch (getDrawMode()) {
            case VERTICAL:
                drawVertical(c, parent, state);
                break;
            case HORIZONTAL:
                drawHorizontal(c, parent, state);
                break;
            // BOTH draws the horizontal strips first and then the vertical ones over them.
            case BOTH:
                drawHorizontal(c, parent, state);
                drawVertical(c, parent, state);
                break;
        }

    }

    /**
     * Keeps the superclass offsets, which are zero, so the layout leaves no gap for the strips and
     * they are drawn over whatever lies next to each child.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
    }

    private void drawHorizontal(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getLeft() - params.leftMargin;
            // The strip starts at the child's bottom edge plus its bottom margin and extends down
            // by the divider thickness.
            int top = child.getBottom() + params.bottomMargin;
            final int right = child.getRight() - params.rightMargin;
            final int bottom = top + (getDividerSize() == 0 ? dpToPx(context, DEFAULT_SIZE) : getDividerSize());

            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }

    private void drawVertical(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getTop() - params.topMargin;
            final int bottom = child.getBottom() + params.bottomMargin;
            // The strip starts at the child's right edge plus its right margin and spans the
            // child's height including its vertical margins.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + (getDividerSize() == 0 ? dpToPx(context, DEFAULT_SIZE) : getDividerSize());

            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }

    public static int dpToPx(Context context, float dp) {
        // Rounds to the nearest pixel. For example, 1 dp at density 1.5 gives 1.5 + 0.5 = 2.0,
        // which becomes 2.
        return (int) (dp * (context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    public int getDividerSize() {
        return dividerSize;
    }

    public void setDividerSize(int dividerSize) {
        this.dividerSize = dividerSize;
    }

    public void setDrawMode(LineDrawMode drawMode) {
        this.drawMode = drawMode;
    }

    public LineDrawMode getDrawMode() {
        return drawMode;
    }

}
