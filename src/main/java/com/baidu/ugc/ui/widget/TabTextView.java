/*
 * Text view for tab labels that restyles itself when its selected state changes. The constructor
 * reads colors, sizes and a bold flag from XML attributes and then applies the unselected size.
 * After that, each selection change goes through dispatchSetSelected, which sets the text size,
 * then the typeface, then a diagonal gradient shader. The gradient is built on first use from the
 * view's measured size and kept in a field.
 */
package com.baidu.ugc.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.baidu.ugc.ResourceIds;

public class TabTextView extends AppCompatTextView
{

    public int startTextColor;
    public int endTextColor;
    /**
     * Sizes are in pixels. A value of -1 means the attribute was absent, and the size from
     * textSize or the style is left in place.
     */
    public float defaultTextSize;
    public float selectedTextSize;
    public boolean selectedBold;
    /**
     * The shader is created the first time the view is selected with gradient colors. It is reused
     * after that, even if the view is later resized.
     */
    public LinearGradient gradient;
    /**
     * When false, selection never changes the text size, but bold and the gradient still apply.
     */
    public boolean textSizeChangeEnabled = true;

    public TabTextView(Context context)
    {
        this(context, null);
    }

    public TabTextView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public TabTextView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);

        TypedArray a = context.obtainStyledAttributes(attrs,
                ResourceIds.Styleable.TabTextView);
        startTextColor = a.getColor(
                ResourceIds.Styleable.TabTextView_startTextColor, Color.WHITE);
        endTextColor = a.getColor(
                ResourceIds.Styleable.TabTextView_endTextColor, Color.WHITE);
        defaultTextSize = a.getDimension(
                ResourceIds.Styleable.TabTextView_defaultTextSize, -1);
        selectedTextSize = a.getDimension(
                ResourceIds.Styleable.TabTextView_selectedTextSize, -1);
        selectedBold = a.getBoolean(
                ResourceIds.Styleable.TabTextView_selectedBold, false);
        a.recycle();

        // Applies the unselected size at creation, so an unselected tab starts at defaultTextSize.
        applyTextSize(false);
    }

    @Override
    public void dispatchSetSelected(boolean selected)
    {
        super.dispatchSetSelected(selected);
        // The size is applied before the gradient, so when applyGradient measures the view its
        // bounds reflect the selected text size.
        applyTextSize(selected);
        setSelectedBold(selected);
        applyGradient(selected);
    }

    // Color.WHITE (-1) is the default used when a color attribute is not set
    private boolean hasGradientColors()
    {
        // A color set to white in XML counts the same as an unset one, so both colors must be
        // non-white for a gradient to be drawn.
        return startTextColor != Color.WHITE && endTextColor != Color.WHITE;
    }

    public boolean isTextSizeChangeEnabled()
    {
        return textSizeChangeEnabled;
    }

    public void setTextSizeChangeEnabled(boolean textSizeChangeEnabled)
    {
        this.textSizeChangeEnabled = textSizeChangeEnabled;
    }

    private void applyTextSize(boolean selected)
    {
        if (textSizeChangeEnabled) {
            if (selected) {
                if (selectedTextSize != -1)
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
            } else {
                if (defaultTextSize != -1)
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize);
            }
        }
    }

    private void setSelectedBold(boolean selected)
    {
        // The typeface is changed only when selectedBold is set; in that case an unselected tab
        // goes back to Typeface.DEFAULT.
        if (selectedBold) {
            if (selected)
                setTypeface(Typeface.DEFAULT_BOLD);
            else
                setTypeface(Typeface.DEFAULT);
        }
    }

    private void applyGradient(boolean selected)
    {
        if (selected && hasGradientColors()) {
            if (gradient == null) {
                // Before the first layout pass the measured width is 0, so the view is measured
                // with UNSPECIFIED specs to get its natural text size as the gradient bounds.
                if (getMeasuredWidth() == 0) {
                    int measureSpec = View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED);
                    measure(measureSpec, measureSpec);
                }
                int width = getMeasuredWidth();
                int height = getMeasuredHeight();
                gradient = new LinearGradient(0, 0, width, height,
                        new int[]{startTextColor, endTextColor}, null,
                        Shader.TileMode.CLAMP);
            }
            getPaint().setShader(gradient);
        } else {
            // Clearing the shader makes the paint draw with the ordinary text color again.
            getPaint().setShader(null);
        }
    }
}
