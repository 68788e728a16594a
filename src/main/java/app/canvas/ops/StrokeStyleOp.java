/*
 * Applies a stroke colour or gradient, built by StrokeStyle from the parameters, to the context's
 * stroke paint.
 */
package app.canvas.ops;

import android.graphics.Canvas;

import org.json.JSONArray;

public class StrokeStyleOp extends CanvasOp {

    public static final String STROKE_STYLE_NAME = "setStrokeStyle";

    public StrokeStyle strokeStyle;

    public StrokeStyleOp() { }

    @Override
    public void parse(JSONArray paramArray) {
        if (paramArray.length() > 0) {
            strokeStyle = new StrokeStyle(paramArray);
        }
    }

    @Override
    public void draw(DrawContext drawCtx, Canvas canvas) {
        if (strokeStyle != null && strokeStyle.isValid()) {
            // A gradient sets only the shader and leaves strokeColor unchanged. A solid colour
            // updates strokeColor and the paint, then clears the shader, since a leftover shader
            // would override the colour.
            if (strokeStyle.isGradient()) {
                drawCtx.strokePaint.setShader(strokeStyle.getShader());
            } else {
                drawCtx.strokeColor = strokeStyle.getColor();
                drawCtx.strokePaint.setColor(strokeStyle.getColor());

                drawCtx.strokePaint.setShader(null);
            }
        }
    }
}
