/*
 * Maps an alignment name from the first parameter onto the text paint's alignment when drawn.
 */
package app.canvas.ops;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;

import app.AppConfig;
import org.json.JSONArray;

public class TextAlignOp extends CanvasOp {

    public static final String TEXT_ALIGN_NAME = "setTextAlign";

    public Paint.Align textAlign;

    public TextAlignOp() { }

    @Override
    public void parse(JSONArray paramArray) {

        try {
            if (paramArray.length() > 0) {

                // Only "left", "center" and "right" are recognised. Any other value, including an
                // empty one, leaves textAlign null, and draw then keeps the paint's current
                // alignment.
                String align = paramArray.optString(0);
                if (TextUtils.equals(align, "left")) {
                    textAlign = Paint.Align.LEFT;
                } else if (TextUtils.equals(align, "center")) {
                    textAlign = Paint.Align.CENTER;
                } else if (TextUtils.equals(align, "right")) {
                    textAlign = Paint.Align.RIGHT;
                }
            }
        } catch (Exception e) {
            // Errors are printed only in debug builds and otherwise dropped, leaving textAlign
            // null.
            if (AppConfig.DEBUG) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void draw(DrawContext drawCtx, Canvas canvas) {
        if (textAlign != null) {
            drawCtx.textPaint.setTextAlign(textAlign);
        }
    }
}
