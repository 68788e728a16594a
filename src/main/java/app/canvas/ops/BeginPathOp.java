/*
 * Resets the draw context's shared path so that later path ops start a new shape; the op takes no
 * parameters.
 */
package app.canvas.ops;

import android.graphics.Canvas;

import org.json.JSONArray;

public class BeginPathOp extends CanvasOp {

    public static final String BEGIN_PATH_NAME = "beginPath";

    public BeginPathOp() { }

    @Override
    public void parse(JSONArray jsonArray) { }

    @Override
    public void draw(DrawContext drawContext, Canvas canvas) {
        drawContext.path.reset();
    }

}
