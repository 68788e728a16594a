package com.baidu.swan.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 菜单面板的基类：背景、内容与可选的夜间遮罩，子类放入内容并按数据填充
 */
public class BaseMenuView extends FrameLayout {
    /**
     * 创建菜单的上下文
     */
    protected Context menuContext;
    /**
     * 面板顶部的提示文字，宽屏设备上显示
     */
    protected TextView tipsView;
    private final View bgView;
    private View contentView;
    private View coverView;
    private float scale = 1;

    public BaseMenuView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        menuContext = context;
        bgView = new View(context);
        addView(bgView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        tipsView = new TextView(context);
        tipsView.setVisibility(GONE);
    }

    /**
     * 放入菜单内容
     */
    public void setContent(View content, LayoutParams params) {
        if (contentView != null) {
            removeView(contentView);
        }
        contentView = content;
        addView(content, params);
    }

    /**
     * 字号缩放比例
     */
    public void setScale(float scale) {
        this.scale = scale;
        tipsView.setScaleX(scale);
        tipsView.setScaleY(scale);
    }

    public float getScale() {
        return scale;
    }

    /**
     * 是否有多于一行的菜单项
     */
    public boolean hasMultipleRows() {
        return false;
    }

    /**
     * 换数据前复位：内容回到不透明、未位移
     */
    public void reset() {
        if (contentView != null) {
            contentView.setAlpha(1);
            contentView.setTranslationY(0);
        }
        bgView.setTranslationY(0);
    }

    public View getContentView() {
        return contentView;
    }

    public View getBgView() {
        return bgView;
    }

    @Nullable
    public View getCoverView() {
        return coverView;
    }

    public void setCoverView(@Nullable View coverView) {
        this.coverView = coverView;
    }
}
