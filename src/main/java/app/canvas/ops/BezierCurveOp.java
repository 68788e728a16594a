/*
 * Holds one cubic Bézier segment in pixels and appends it to the shared path in draw. The curve
 * starts from the path's current point.
 */
package app.canvas.ops;

import android.graphics.Canvas;

import app.home.launch.ScreenUtils;

import org.json.JSONArray;

public class BezierCurveOp extends CanvasOp {

    public static final String BEZIER_CURVE_NAME = "bezierCurveTo";

    public float x1;
    public float y1;
    public float x2;
    public float y2;
    public float x3;
    public float y3;

    /**
     * Stays false unless parse received at least six values, so a short array makes draw a no-op.
     */
    public boolean hasCurve = false;

    public BezierCurveOp() { }

    @Override
    public void parse(JSONArray paramArray) {

        if (paramArray.length() > 5) {

            // The values are read as the first control point, the second control point, then the
            // end point, and each is converted to pixels.
            x1 = ScreenUtils.toPx((float) paramArray.optDouble(0));
            y1 = ScreenUtils.toPx((float) paramArray.optDouble(1));
            x2 = ScreenUtils.toPx((float) paramArray.optDouble(2));
            y2 = ScreenUtils.toPx((float) paramArray.optDouble(3));
            x3 = ScreenUtils.toPx((float) paramArray.optDouble(4));
            y3 = ScreenUtils.toPx((float) paramArray.optDouble(5));

            hasCurve = true;
        }

    }

    @Override
    public void draw(DrawContext drawCtx, Canvas canvas) {

        if (hasCurve)
            drawCtx.path.cubicTo(x1, y1, x2, y2, x3, y3);

    }
}
