package com.baidu.swan.apps.pullrefresh;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import android.widget.TextView;

/**
 * A text view whose compound drawable and text are drawn together in its centre: the drawable
 * stands left (0), top (1), right (2) or bottom (3) of the text.
 */
public class DrawableCenterTextView extends TextView {
    public static final int LEFT = 0;
    public static final int TOP = 1;
    public static final int RIGHT = 2;
    public static final int BOTTOM = 3;

    private Drawable drawable;
    private int location = LEFT;

    public DrawableCenterTextView(Context context) {
        this(context, null);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the drawable at the given location, drawn width by height pixels. */
    public void setDrawable(Drawable drawable, int location, int width, int height) {
        this.drawable = drawable;
        if (drawable != null) {
            drawable.setBounds(0, 0, width, height);
        }
        setDrawableLocation(location);
    }

    public void setDrawableLocation(int location) {
        this.location = location;
        Drawable d = drawable;
        setCompoundDrawables(location == LEFT ? d : null, location == TOP ? d : null,
                location == RIGHT ? d : null, location == BOTTOM ? d : null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (drawable == null) {
            super.onDraw(canvas);
            return;
        }
        // The text and the drawable take their own width (or height) only, centred in the view.
        int padding = getCompoundDrawablePadding();
        canvas.save();
        if (location == LEFT || location == RIGHT) {
            float content = getPaint().measureText(getText().toString()) + drawable.getBounds().width() + padding;
            canvas.translate((getWidth() - content) / 2 - getPaddingLeft(), 0);
        } else {
            float content = getLineHeight() * getLineCount() + drawable.getBounds().height() + padding;
            canvas.translate(0, (getHeight() - content) / 2 - getPaddingTop());
        }
        super.onDraw(canvas);
        canvas.restore();
    }
}
