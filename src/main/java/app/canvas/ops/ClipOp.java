/*
 * Intersects the canvas clip with the current shared path and records in the context's clipped
 * flag that a clip was applied.
 */
package app.canvas.ops;

import android.graphics.Canvas;
import android.graphics.Region;

import org.json.JSONArray;

public class ClipOp extends CanvasOp {

    public static final String CLIP_NAME = "clip";

    public ClipOp() { }

    @Override
    public void parse(JSONArray jsonArray) { }

    @Override
    public void draw(DrawContext drawCtx, Canvas canvas) {

        drawCtx.clipped = true;

        canvas.clipPath(drawCtx.path, Region.Op.INTERSECT);
    }

}
