/*
 * Scroll view that sizes itself to its first child, capped by an optional pixel limit and by a
 * height derived from the screen and the dialog dimension resources. onMeasure takes the smallest
 * of four heights: the parent's offered height, maxHeight when positive, the child's measured
 * height when positive, and the screen-derived limit. Width shrinks to the child's width when that
 * is positive.
 */
package com.baidu.swan.game.ad.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import app.game.ad.AdResources;

public class AdScrollView extends ScrollView {

    /**
     * Zero or below means no cap; setMaxHeight changes it, and the new value is used on the next
     * measure pass.
     */
    public int maxHeight = -1;

    public AdScrollView(Context context) {
        super(context);
    }

    public AdScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    /**
     * Largest height allowed: the screen extent minus the title, the button row and the bottom
     * margin twice. The current heightPixels is used in either orientation. Example: 1920 px,
     * margin 20, title 50, buttons 60 gives 1920 - 40 - 50 - 60 = 1770.
     */
    private int getLimitHeight() {
        //获取可用高度
        int heightPixels = getContext().getResources().getDisplayMetrics().heightPixels;

        return heightPixels
                - getContext().getResources()
                .getDimensionPixelSize(AdResources.DimenRes2.swan_ad_dialog_message_margin_bottom) * 2
                - getContext().getResources().getDimensionPixelSize(AdResources.DimenRes2.swan_ad_dialog_title_height)
                - getContext().getResources().getDimensionPixelSize(AdResources.DimenRes2.swan_ad_dialog_btns_height);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int personDefineHeight = height;
        if (maxHeight > 0) {
            personDefineHeight = Math.min(personDefineHeight, maxHeight);
        }
        // Children are measured with this view's own specs so that the first child's size can
        // bound this view; this requires at least one child.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int contentHeight = getChildAt(0).getMeasuredHeight(); //获取子视图(此处是显示的数据)的高
        int contentWidth = getChildAt(0).getMeasuredWidth();//获取子视图(此处是显示的数据)的宽
        if (contentHeight > 0) {
            personDefineHeight = Math.min(contentHeight, personDefineHeight);
        }

        if (contentWidth > 0) {
            width = Math.min(contentWidth, width);
        }
        // Example: offered 2000, maxHeight 800, child 1200 and limit 1770 give min(2000, 800) =
        // 800, then min(1200, 800) = 800, which is below 1770, so 800 is set.
        setMeasuredDimension(width, getLimitHeight() < personDefineHeight ? getLimitHeight() : personDefineHeight);
    }


    /**
     * 设置最大高度
     *
     * @param maxHeight 单位像素
     */
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }
}
