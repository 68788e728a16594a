/*
 * Moves the canvas origin by (x, y), converted to pixels at parse time, so later drawing is offset
 * by that amount.
 */
package app.canvas.ops;

import android.graphics.Canvas;

import app.home.launch.ScreenUtils;

import org.json.JSONArray;

public class Translate extends CanvasOp {
    public final static String NAME = "translate";
    public int x;
    public int y;

    @Override
    public void parse(JSONArray jsonArray) {
        // With fewer than two entries both offsets stay 0, so draw shifts nothing.
        if (jsonArray.length() > 1) {
            x = ScreenUtils.toPx((float) jsonArray.optDouble(0));
            y = ScreenUtils.toPx((float) jsonArray.optDouble(1));
        }
    }

    @Override
    public void draw(DrawContext context, Canvas canvas) {
        if (context.getSaveCount() == 0) {
            context.setSaveCount(canvas.save());
        }
        canvas.translate(x, y);
    }
}
