package com.baidu.swan.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.menu2.MenuItemData;

/**
 * 一个菜单项的视图：图标在上、标题在下
 */
public class SwanAppMenuItemView extends LinearLayout {
    private static final float TITLE_SIZE_SP = 11;

    private final ImageView iconView;
    private final TextView titleView;
    private MenuItemData item;

    public SwanAppMenuItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        iconView = new ImageView(context);
        addView(iconView);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setMaxLines(2);
        addView(titleView);
        setScale(1f);
    }

    /**
     * 标题字号随缩放比例变化
     */
    public void setScale(float scale) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TITLE_SIZE_SP * scale);
    }

    /**
     * 两行菜单时，第一行的项在上方对齐，第二行的在下方对齐
     */
    public void setFirstRow(boolean firstRow) {
        setGravity(Gravity.CENTER_HORIZONTAL | (firstRow ? Gravity.TOP : Gravity.BOTTOM));
    }

    /**
     * 显示菜单项，标题不超过项宽
     */
    public void bind(MenuItemData item, int width) {
        this.item = item;
        iconView.setImageResource(item.iconResId);
        titleView.setText(item.title);
        titleView.setMaxWidth(width);
    }

    public MenuItemData getItem() {
        return item;
    }

    public String getTitle() {
        return String.valueOf(titleView.getText());
    }
}
