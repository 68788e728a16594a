/*
 * Pops the context's saved state and restores the canvas, the counterpart of Save, so the two
 * stacks stay in step.
 */
package app.canvas.ops;

import android.graphics.Canvas;

import app.log.SwanLog;

import org.json.JSONArray;

public class Restore extends CanvasOp {
    public final static String NAME = "restore";

    @Override
    public void parse(JSONArray jsonArray) {
    }

    @Override
    public void draw(DrawContext context, Canvas canvas) {
        context.pop();
        // An unmatched restore makes the canvas throw; it is logged so the ops that follow still
        // run.
        try {
            canvas.restore();
        } catch (IllegalStateException exception) {
            SwanLog.error("Canvas", "Underflow in restore - more restores than saves, please check", exception);
        }
    }
}
