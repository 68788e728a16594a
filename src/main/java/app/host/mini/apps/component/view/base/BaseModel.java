package app.host.mini.apps.component.view.base;

import org.json.JSONException;
import org.json.JSONObject;

import app.canvas.model.CanvasInsertParams;
import app.home.launch.ScreenUtils;
import app.host.mini.apps.component.common.ComponentModel;

/**
 * The model of a component shown as a view on the page: where it sits ("position": left, top,
 * width, height in dp) and the radius of its corners ("style": "borderRadius" in dp), both kept
 * in pixels.
 */
public class BaseModel extends ComponentModel {
    public CanvasInsertParams.Position layout;
    public int cornerRadius;

    public BaseModel(String type, String id) {
        super(type, id);
    }

    @Override
    public void parse(JSONObject json) throws JSONException {
        if (json == null) {
            return;
        }
        super.parse(json);
        JSONObject position = json.optJSONObject("position");
        if (position != null) {
            layout = new CanvasInsertParams.Position(position);
        }
        JSONObject style = json.optJSONObject("style");
        if (style != null && style.has("borderRadius")) {
            cornerRadius = ScreenUtils.toPx((float) style.optDouble("borderRadius", 0));
        }
    }
}
