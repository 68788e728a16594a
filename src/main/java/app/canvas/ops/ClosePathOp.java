/*
 * Closes the current contour of the shared path, joining its last point to its first; the op takes
 * no parameters.
 */
package app.canvas.ops;

import android.graphics.Canvas;

import org.json.JSONArray;

public class ClosePathOp extends CanvasOp {

    public static final String CLOSE_PATH_NAME = "closePath";

    public ClosePathOp() { }

    @Override
    public void parse(JSONArray jsonArray) { }

    @Override
    public void draw(DrawContext drawCtx, Canvas canvas) {

        drawCtx.path.close();
    }

}
