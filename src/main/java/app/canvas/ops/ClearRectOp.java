/*
 * Erases a rectangle of the canvas to transparent. parse turns x, y, width and height into a pixel
 * Rect, and draw fills it with a paint whose transfer mode is CLEAR, ignoring the draw context's
 * path and styles.
 */
package app.canvas.ops;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import app.AppConfig;
import app.home.launch.ScreenUtils;

import org.json.JSONArray;

public class ClearRectOp extends CanvasOp {

    public static final String CLEAR_RECT_NAME = "clearRect";

    public Rect clipRect;

    public Paint paint = new Paint();
    public PorterDuffXfermode clearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);

    public ClearRectOp() { }

    @Override
    public void parse(JSONArray paramArray) {
        try {
            // Only exactly four values are accepted; any other count leaves clipRect null, so draw
            // skips.
            if (paramArray.length() == 4) {

                int x = ScreenUtils.toPx((float) paramArray.optDouble(0));
                int y = ScreenUtils.toPx((float) paramArray.optDouble(1));
                int width = ScreenUtils.toPx((float) paramArray.optDouble(2));
                int height = ScreenUtils.toPx((float) paramArray.optDouble(3));

                // Width and height become the right and bottom edges: x of 10 px and width of 20
                // px give left 10 and right 30.
                clipRect = new Rect(x, y, x + width, y + height);
            }
        } catch (Exception e) {
            // Exceptions are printed only in debug builds; otherwise they are dropped silently.
            if (AppConfig.DEBUG) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void draw(DrawContext drawCtx, Canvas canvas){
        if (clipRect != null) {

            paint.setXfermode(clearMode);

            canvas.drawRect(clipRect, paint);
        }
    }
}
