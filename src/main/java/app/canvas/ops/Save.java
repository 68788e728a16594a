/*
 * Saves the context state and the canvas, to be undone by a matching Restore.
 */
package app.canvas.ops;

import android.graphics.Canvas;

import app.AppConfig;

import org.json.JSONArray;

public class Save extends CanvasOp {
    public final static String NAME = "save";

    @Override
    public void parse(JSONArray jsonArray) {
    }

    @Override
    public void draw(DrawContext context, Canvas canvas) {
        try {
            context.push();
            canvas.save();
        } catch (CloneNotSupportedException e) {
            if(AppConfig.DEBUG) e.printStackTrace();
        }
    }
}
