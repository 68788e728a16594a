/*
 * Sets the stroke width on the context's stroke paint after converting the first parameter to
 * pixels.
 */
package app.canvas.ops;

import android.graphics.Canvas;

import app.home.launch.ScreenUtils;

import org.json.JSONArray;

public class LineWidthOp extends CanvasOp {

    public static final String LINE_WIDTH_NAME = "setLineWidth";

    /**
     * The value -1 means nothing was parsed; draw applies only widths of zero or more, so negative
     * inputs are ignored too.
     */
    public int lineWidth = -1;

    public LineWidthOp() { }

    @Override
    public void parse(JSONArray paramArray) {
        if (paramArray.length() > 0) {
            lineWidth = ScreenUtils.toPx((float) paramArray.optDouble(0));
        }
    }

    @Override
    public void draw(DrawContext drawCtx, Canvas canvas){
        if (lineWidth >= 0) {
            drawCtx.strokePaint.setStrokeWidth(lineWidth);
        }
    }
}
