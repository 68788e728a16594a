package app.canvas.model;

import org.json.JSONObject;

import app.home.launch.ScreenUtils;

/**
 * A text a page measures and its font: {"text", "fontSize" (dp), "fontFamily",
 * "fontWeight" ("bold"), "fontStyle" ("italic")}.
 */
public class MeasureTextParams {
    public final String text;
    public final int fontSize;
    public final String fontFamily;
    public final boolean bold;
    public final boolean italic;

    public MeasureTextParams(String params) {
        JSONObject json = CanvasInsertParams.parse(params);
        text = json.optString("text");
        fontSize = ScreenUtils.toPx((float) json.optDouble("fontSize", 10));
        fontFamily = json.optString("fontFamily", "sans-serif");
        bold = "bold".equals(json.optString("fontWeight"));
        italic = "italic".equals(json.optString("fontStyle"));
    }
}
