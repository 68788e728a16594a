/*
 * Multiplies the canvas matrix by an affine transform a, b, c, d, e, f, mapping x' = a·x + c·y + e
 * and y' = b·x + d·y + f. Only e and f are converted to pixels.
 */
package app.canvas.ops;

import android.graphics.Canvas;
import android.graphics.Matrix;

import app.AppConfig;
import app.home.launch.ScreenUtils;

import org.json.JSONArray;

public class Transform extends CanvasOp {
    public final static String NAME = "transform";
    public float scaleX;
    public float skewY;
    public float skewX;
    public float scaleY;
    public int translateX;
    public int translateY;

    @Override
    public void parse(JSONArray jsonArray) {
        try {
            // Any other length leaves all six fields at their default of zero.
            if (jsonArray.length() == 6) {
                scaleX = (float) jsonArray.optDouble(0);
                skewY = (float) jsonArray.optDouble(1);
                skewX = (float) jsonArray.optDouble(2);
                scaleY = (float) jsonArray.optDouble(3);
                translateX = ScreenUtils.toPx((float) (jsonArray.optDouble(4)));
                translateY = ScreenUtils.toPx((float) (jsonArray.optDouble(5)));
            }

        } catch (Exception e) {
            if(AppConfig.DEBUG) e.printStackTrace();
        }
    }

    @Override
    public void draw(DrawContext context, Canvas canvas) {
        if (context.getSaveCount() == 0) {
            context.setSaveCount(canvas.save());
        }
        Matrix m = new Matrix();
        // setValues reads nine values row by row, so 1, 0, 0, 1, 10, 20 becomes a pure shift by
        // toPx(10) and toPx(20).
        float[] data = new float[9];
        data[0] = scaleX;
        data[1] = skewX;
        data[2] = translateX;
        data[3] = skewY;
        data[4] = scaleY;
        data[5] = translateY;
        data[6] = 0;
        data[7] = 0;
        data[8] = 1;
        m.setValues(data);
        canvas.concat(m);
    }
}
