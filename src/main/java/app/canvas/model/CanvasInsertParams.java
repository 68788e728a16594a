package app.canvas.model;

import org.json.JSONException;
import org.json.JSONObject;

import app.home.launch.ScreenUtils;

/**
 * What a page says of its canvas: the page (slaveId) and canvas it means, where the canvas sits
 * on the page (dp, kept in pixels), whether it is hidden and whether it takes the touches.
 * {"slaveId", "canvasId", "position": {"left", "top", "width", "height"}, "hide", "gesture"}
 */
public class CanvasInsertParams {
    public String slaveId;
    public String canvasId;
    public Position position;
    public boolean hidden;
    public boolean gestureEnabled;

    /**
     * Where a component sits, in pixels.
     */
    public static class Position {
        public final int left;
        public final int top;
        public final int width;
        public final int height;

        public Position(JSONObject json) {
            left = ScreenUtils.toPx((float) json.optDouble("left", 0));
            top = ScreenUtils.toPx((float) json.optDouble("top", 0));
            width = json.has("width") ? ScreenUtils.toPx((float) json.optDouble("width", -1)) : -1;
            height = json.has("height") ? ScreenUtils.toPx((float) json.optDouble("height", -1)) : -1;
        }

        /**
         * @return whether width and height are given and not negative
         */
        public boolean isSizeResolved() {
            return width >= 0 && height >= 0;
        }
    }

    public CanvasInsertParams(String params) {
        JSONObject json = parse(params);
        slaveId = json.optString("slaveId");
        canvasId = json.optString("canvasId");
        JSONObject pos = json.optJSONObject("position");
        position = pos == null ? null : new Position(pos);
        hidden = json.optBoolean("hide");
        gestureEnabled = json.optBoolean("gesture");
    }

    static JSONObject parse(String params) {
        try {
            return params == null ? new JSONObject() : new JSONObject(params);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
