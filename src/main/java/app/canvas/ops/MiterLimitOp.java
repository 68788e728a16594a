/*
 * Sets the miter limit on the context's stroke paint from the first parameter, used as is with no
 * pixel conversion.
 */
package app.canvas.ops;

import android.graphics.Canvas;

import org.json.JSONArray;

public class MiterLimitOp extends CanvasOp {

    public static final String MITER_LIMIT_NAME = "setMiterLimit";

    /**
     * The value -1 means unset; draw skips any negative value.
     */
    public float miterLimit = -1;

    public MiterLimitOp() { }

    @Override
    public void parse(JSONArray paramArray) {

        if (paramArray.length() > 0) {
            miterLimit = (float) paramArray.optDouble(0);
        }
    }

    @Override
    public void draw(DrawContext drawCtx, Canvas canvas){
        if (miterLimit >= 0)
            drawCtx.strokePaint.setStrokeMiter(miterLimit);
    }
}
