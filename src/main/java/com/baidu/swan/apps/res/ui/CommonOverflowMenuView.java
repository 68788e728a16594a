package com.baidu.swan.apps.res.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import app.ui.dialog.DialogBuilder;

/**
 * The overflow menu's list: one row a menu item (its text and icon), a click on a row goes to the
 * item's listener; the rows take the text size, padding, background and text colour set here, and
 * the list is no taller than its maximum height.
 */
public class CommonOverflowMenuView extends LinearLayout {
    private int itemTextSize;
    private int itemPadding;
    private int itemBackgroundRes;
    private int itemTextColorRes;
    private int maxHeight;

    public CommonOverflowMenuView(Context context) {
        super(context);
    }

    /**
     * @param textSize the rows' text size in pixels
     * @param offset   the rows' padding in pixels
     */
    public void setItemTextSizeAndPadding(int textSize, int offset) {
        itemTextSize = textSize;
        itemPadding = offset;
    }

    public void setItemBackground(int resId) {
        itemBackgroundRes = resId;
    }

    public void setItemTextColor(int resId) {
        itemTextColorRes = resId;
    }

    public void setMaxHeightRes(int resId) {
        maxHeight = getResources().getDimensionPixelSize(resId);
    }

    /**
     * Shows the items, one row each, in place of the rows shown before.
     */
    public void setItems(List<DialogBuilder> items) {
        removeAllViews();
        for (final DialogBuilder item : items) {
            TextView row = new TextView(getContext());
            row.setText(item.getMessage());
            row.setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), null, null, null);
            row.setEnabled(item.isEnabled());
            if (itemTextSize > 0) {
                row.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemTextSize);
            }
            row.setPadding(itemPadding, itemPadding, itemPadding, itemPadding);
            if (itemBackgroundRes != 0) {
                row.setBackgroundResource(itemBackgroundRes);
            }
            if (itemTextColorRes != 0) {
                row.setTextColor(getResources().getColorStateList(itemTextColorRes, null));
            }
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.listener != null) {
                        item.listener.onItemClick(item);
                    }
                }
            });
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxHeight > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
