/*
 * Scales the canvas about its current origin by factors used as given, with no pixel conversion.
 */
package app.canvas.ops;

import android.graphics.Canvas;

import org.json.JSONArray;

public class Scale extends CanvasOp {
    public final static String NAME = "scale";
    public float scaleX;
    public float scaleY;

    @Override
    public void parse(JSONArray jsonArray) {
        if (jsonArray.length() > 1) {
            scaleX = (float) jsonArray.optDouble(0);
            scaleY = (float) jsonArray.optDouble(1);
        }
    }

    @Override
    public void draw(DrawContext context, Canvas canvas) {
        // When the context has no save count yet, the canvas is saved first and the returned level
        // is stored before the transform changes it.
        if (context.getSaveCount() == 0) {
            context.setSaveCount(canvas.save());
        }
        canvas.scale(scaleX, scaleY);
    }
}
