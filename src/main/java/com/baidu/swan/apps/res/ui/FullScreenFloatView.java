package com.baidu.swan.apps.res.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A view that floats over the whole page, added on top of a page's views by
 * app.menu.FloatViewFactory from one of its two layouts (a round mark or a button).
 */
public class FullScreenFloatView extends FrameLayout {
    public FullScreenFloatView(Context context) {
        super(context);
    }

    public FullScreenFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
