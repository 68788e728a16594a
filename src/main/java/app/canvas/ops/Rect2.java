/*
 * Adds a rectangle given as x, y, width and height to the shared path as a closed clockwise
 * contour, without filling or stroking it.
 */
package app.canvas.ops;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import app.AppConfig;
import app.home.launch.ScreenUtils;

import org.json.JSONArray;

public class Rect2 extends CanvasOp {
    public final static String NAME = "rect";
    public RectF bounds;

    @Override
    public void parse(JSONArray jsonArray) {
        try {
            // Only exactly four entries are accepted; otherwise bounds stays null and draw does
            // nothing.
            if (jsonArray.length() == 4) {
                int x = ScreenUtils.toPx((float) jsonArray.optDouble(0));
                int y = ScreenUtils.toPx((float) jsonArray.optDouble(1));
                int width = ScreenUtils.toPx((float) jsonArray.optDouble(2));
                int height = ScreenUtils.toPx((float) jsonArray.optDouble(3));
                // Width and height are converted on their own, so x 10 and width 20 give left
                // toPx(10) and right toPx(10) + toPx(20).
                bounds = new RectF(x, y, x + width, y + height);
            }
        } catch (Exception e) {
            if(AppConfig.DEBUG) e.printStackTrace();
        }
    }

    @Override
    public void draw(DrawContext context, Canvas canvas) {
        if (bounds != null) {
            context.path.addRect(bounds, Path.Direction.CW);
        }
    }
}
