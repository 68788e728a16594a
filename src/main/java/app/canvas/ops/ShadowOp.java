/*
 * Builds a ShadowStyle from the parameters and, when it reports itself valid, installs it as the
 * context's shadow; an invalid one leaves the earlier shadow in place.
 */
package app.canvas.ops;

import android.graphics.Canvas;

import org.json.JSONArray;

public class ShadowOp extends CanvasOp {

    public static final String SET_SHADOW_NAME = "setShadow";

    public ShadowStyle shadow;

    public ShadowOp() { }

    @Override
    public void parse(JSONArray paramArray) {
        shadow = new ShadowStyle(paramArray);
    }

    @Override
    public void draw(DrawContext drawCtx, Canvas canvas) {
        if (shadow != null && shadow.isValid()) {
            drawCtx.shadow = shadow;
        }
    }
}
