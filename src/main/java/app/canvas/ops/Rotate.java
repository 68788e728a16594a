/*
 * Rotates the canvas about its current origin by an angle given in radians.
 */
package app.canvas.ops;

import android.graphics.Canvas;

import org.json.JSONArray;

public class Rotate extends CanvasOp {
    public final static String NAME = "rotate";
    public float angle;

    @Override
    public void parse(JSONArray jsonArray) {
        if (jsonArray.length() > 0) {
            angle = (float) jsonArray.optDouble(0);
            // Canvas.rotate takes degrees, so 1.5708 radians becomes about 90.
            angle = (float) Math.toDegrees(angle);
        }
    }

    @Override
    public void draw(DrawContext context, Canvas canvas) {
        if (context.getSaveCount() == 0) {
            context.setSaveCount(canvas.save());
        }
        canvas.rotate(angle);
    }
}
