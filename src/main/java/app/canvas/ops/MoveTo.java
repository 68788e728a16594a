/*
 * Starts a new subpath on the context's shared path at (x, y), using coordinates parsed once from
 * the array and converted to pixels.
 */
package app.canvas.ops;

import android.graphics.Canvas;

import app.home.launch.ScreenUtils;

import org.json.JSONArray;

public class MoveTo extends CanvasOp {
    public final static String NAME = "moveTo";
    // Integer.MAX_VALUE marks an unset coordinate
    public int x = Integer.MAX_VALUE;
    public int y = Integer.MAX_VALUE;

    @Override
    public void parse(JSONArray jsonArray) {
        if (jsonArray.length() > 1) {
            x = ScreenUtils.toPx((float) jsonArray.optDouble(0));
            y = ScreenUtils.toPx((float) jsonArray.optDouble(1));
        }
    }

    @Override
    public void draw(DrawContext context, Canvas canvas) {
        // Unless parse got at least two entries, both fields still hold the sentinel and the move
        // is skipped.
        if (x != Integer.MAX_VALUE && y != Integer.MAX_VALUE) {
            context.path.moveTo(x, y);
        }
    }
}
