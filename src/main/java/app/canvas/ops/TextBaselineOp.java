/*
 * Turns a baseline name from the first parameter into an integer code and stores it in the draw
 * context's textBaseline. Unlike alignment, it changes no paint.
 */
package app.canvas.ops;

import android.graphics.Canvas;
import android.text.TextUtils;

import app.AppConfig;
import org.json.JSONArray;

public class TextBaselineOp extends CanvasOp {

    public static final String TEXT_BASELINE_NAME = "setTextBaseline";

    public int textBaseline = 0;

    public TextBaselineOp() { }

    @Override
    public void parse(JSONArray paramArray) {
        try {
            if (paramArray.length() > 0) {

                // 0: 默认, 1: top, 2: middle, 3: bottom
                String baseline = paramArray.optString(0);
                if (TextUtils.equals(baseline, "top")) {
                    textBaseline = 1;
                } else if (TextUtils.equals(baseline, "middle")) {
                    textBaseline = 2;
                } else if (TextUtils.equals(baseline, "bottom")) {
                    textBaseline = 3;
                } else {
                    // Unrecognised names reset the code to 0, so a value such as "alphabetic"
                    // restores the default rather than keeping an earlier choice.
                    textBaseline = 0;
                }

            }
        } catch (Exception e) {
            if (AppConfig.DEBUG) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void draw(DrawContext drawCtx, Canvas canvas) {
        // This is written unconditionally, so an op whose parse found no parameters still writes
        // 0, the default.
        drawCtx.textBaseline = textBaseline;
    }
}
