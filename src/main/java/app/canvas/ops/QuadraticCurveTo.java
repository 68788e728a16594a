/*
 * Appends a quadratic Bézier segment to the context's shared path, using a control point and an
 * end point taken from the first four array entries and converted to pixels.
 */
package app.canvas.ops;

import android.graphics.Canvas;

import app.home.launch.ScreenUtils;

import org.json.JSONArray;

public class QuadraticCurveTo extends CanvasOp {
    public final static String NAME = "quadraticCurveTo";
    public float controlX;
    public float controlY;
    public float endX;
    public float endY;
    /**
     * Float coordinates have no sentinel, so this flag, set only after four entries are read,
     * tells draw whether to act.
     */
    public boolean valid = false;

    @Override
    public void parse(JSONArray jsonArray) {
        if (jsonArray.length() > 3) {
            controlX = ScreenUtils.toPx((float) jsonArray.optDouble(0));
            controlY = ScreenUtils.toPx((float) jsonArray.optDouble(1));
            endX = ScreenUtils.toPx((float) jsonArray.optDouble(2));
            endY = ScreenUtils.toPx((float) jsonArray.optDouble(3));
            valid = true;
        }
    }

    @Override
    public void draw(DrawContext context, Canvas canvas) {
        if (valid) {
            context.path.quadTo(controlX, controlY, endX, endY);
        }
    }
}
