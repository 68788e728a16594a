/*
 * Shows up to four compound drawables around the text, each resized from XML attributes. The
 * constructor reads a shared default size and a per-side drawable, width and height into the
 * public fields, then hands the drawables to the overridden setCompoundDrawables. That override
 * asks DrawableSize for each non-null side's bounds and otherwise leaves the bounds as passed. The
 * size fields are state shared between loading and every later setCompoundDrawables call.
 */
package com.baidu.kc.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.baidu.baike.R;

public class DrawableTextView extends AppCompatTextView {
    /**
     * -1 marks a size as unset. Because setCompoundDrawables reads these fields on every call,
     * changing one takes effect only at the next call.
     */
    public int defaultWidth = -1;
    public int defaultHeight = -1;
    public int leftWidth = -1;
    public int leftHeight = -1;
    public int rightWidth = -1;
    public int rightHeight = -1;
    public int bottomWidth = -1;
    public int topHeight = -1;
    public int topWidth = -1;
    public int bottomHeight = -1;

    public DrawableTextView(Context context) {
        this(context, (AttributeSet) null);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(context, attrs);
    }

    private void loadAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.DrawableTextView);
        // getDimensionPixelOffset truncates to whole pixels, and returns -1 when the attribute is
        // absent, which keeps the unset marker.
        defaultWidth = array.getDimensionPixelOffset(R.styleable.DrawableTextView_drawable_width, -1);
        defaultHeight = array.getDimensionPixelOffset(R.styleable.DrawableTextView_drawable_height, -1);

        Drawable left = array.getDrawable(R.styleable.DrawableTextView_left_drawable);
        leftWidth = array.getDimensionPixelOffset(R.styleable.DrawableTextView_leftdrawable_width, -1);
        leftHeight = array.getDimensionPixelOffset(R.styleable.DrawableTextView_lefttdrawable_height, -1);

        Drawable right = array.getDrawable(R.styleable.DrawableTextView_right_drawable);
        rightWidth = array.getDimensionPixelOffset(R.styleable.DrawableTextView_rightdrawable_width, -1);
        rightHeight = array.getDimensionPixelOffset(R.styleable.DrawableTextView_rightdrawable_height, -1);

        Drawable top = array.getDrawable(R.styleable.DrawableTextView_top_drawable);
        topWidth = array.getDimensionPixelOffset(R.styleable.DrawableTextView_topdrawable_width, -1);
        topHeight = array.getDimensionPixelOffset(R.styleable.DrawableTextView_topdrawable_height, -1);

        Drawable bottom = array.getDrawable(R.styleable.DrawableTextView_bottom_drawable);
        bottomWidth = array.getDimensionPixelOffset(R.styleable.DrawableTextView_bottomdrawable_width, -1);
        bottomHeight = array.getDimensionPixelOffset(R.styleable.DrawableTextView_bottomdrawable_height, -1);

        // The sizes must be stored before this call because the override reads them. Each drawable
        // first gets its intrinsic bounds, so a side whose size does not resolve still has usable
        // bounds.
        setCompoundDrawables(withIntrinsicBounds(left), withIntrinsicBounds(top), withIntrinsicBounds(right),
                withIntrinsicBounds(bottom));
        // Recycling comes last because the drawables and dimensions above were all read from this
        // array.
        array.recycle();
    }

    /**
     * Null passes through unchanged, so sides missing from XML stay empty.
     */
    private static Drawable withIntrinsicBounds(Drawable drawable) {
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        return drawable;
    }

    @Override
    public void setCompoundDrawables(@Nullable Drawable left, @Nullable Drawable top, @Nullable Drawable right,
            @Nullable Drawable bottom) {
        // One holder is reused for all four sides: resolveSize overwrites width and height on each
        // call, and each result is applied at once. A call that reaches this override while the
        // superclass constructor runs sees every size field as 0, because field initializers have
        // not run yet, so resolveSize returns false and the bounds stay as passed.
        DrawableSize drawableSize = new DrawableSize();

        if (left != null) {
            if (drawableSize.resolveSize(defaultWidth, defaultHeight, leftWidth, leftHeight)) {
                left.setBounds(0, 0, drawableSize.width, drawableSize.height);
            }
        }

        if (right != null) {
            if (drawableSize.resolveSize(defaultWidth, defaultHeight, rightWidth, rightHeight)) {
                right.setBounds(0, 0, drawableSize.width, drawableSize.height);
            }
        }

        if (top != null) {
            if (drawableSize.resolveSize(defaultWidth, defaultHeight, topWidth, topHeight)) {
                top.setBounds(0, 0, drawableSize.width, drawableSize.height);
            }
        }

        if (bottom != null) {
            if (drawableSize.resolveSize(defaultWidth, defaultHeight, bottomWidth, bottomHeight)) {
                bottom.setBounds(0, 0, drawableSize.width, drawableSize.height);
            }
        }

        // Sides whose size did not resolve keep the bounds the caller gave them.
        super.setCompoundDrawables(left, top, right, bottom);
    }

    public static class DrawableSize {
        public int width;
        public int height;

        // A side's own size wins; the shared default applies only when the side's size is unset (-1).
        public boolean resolveSize(int defaultWidth, int defaultHeight, int width, int height) {
            // Worked cases with a default of 24x24: a side of 40x40 gives 40x40; a side of -1x-1
            // gives 24x24; a side of 40x-1 matches neither branch and returns false, so the
            // default is not used either.
            this.width = 0;
            this.height = 0;
            if (width > 0 && height > 0) {
                this.width = width;
                this.height = height;
                return true;
            }
            if (width == -1 && height == -1) {
                if (defaultWidth > 0 && defaultHeight > 0) {
                    this.width = defaultWidth;
                    this.height = defaultHeight;
                    return true;
                }
            }
            return false;
        }
    }
}
