package com.baidu.swan.apps.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A list whose rows are clipped to a rectangle with rounded top corners (the image menu's list).
 */
public class SwanAppRoundCornerListView extends ListView {
    private final Path clipPath = new Path();
    private final float radius;

    public SwanAppRoundCornerListView(Context context) {
        this(context, null);
    }

    public SwanAppRoundCornerListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 12 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clipPath.reset();
        clipPath.addRoundRect(new RectF(0, 0, w, h), new float[]{radius, radius, radius, radius, 0, 0, 0, 0},
                Path.Direction.CW);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
