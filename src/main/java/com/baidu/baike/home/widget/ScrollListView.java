/*
 * ListView that measures itself tall enough for all of its rows, for use inside a scrolling
 * parent.
 */
package com.baidu.baike.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * Descript:在ScrollView内个正常显示ListView
 */
public class ScrollListView extends ListView
{
    public ScrollListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Measures with an unspecified height and strips list padding and two fading edges to get
        // one row's height. It then multiplies: row 100, divider 2, 5 items and padding 10 give
        // 102*5 + 10 = 520.
        int expandSpec = MeasureSpec.makeMeasureSpec(0, 0);
        super.onMeasure(widthMeasureSpec, expandSpec);
        int childHeight = getMeasuredHeight();
        
        childHeight = childHeight - (getListPaddingTop() + getListPaddingBottom() + getVerticalFadingEdgeLength() * 2);
        
        int top = getListPaddingTop() + getListPaddingBottom();
        childHeight = (childHeight + getDividerHeight()) * getCount() + top;
        setMeasuredDimension(getMeasuredWidth(), childHeight);
    }
}
