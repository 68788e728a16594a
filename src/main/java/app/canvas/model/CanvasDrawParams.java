package app.canvas.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

import app.canvas.ops.CanvasOp;

/**
 * A drawing a page sends to its canvas: the draw ops ("actions": [{"method", "data"}]) and
 * whether they go on top of what the canvas shows ("reserve") or replace it.
 */
public class CanvasDrawParams extends CanvasInsertParams {
    public final boolean reserve;
    private final List<CanvasOp> ops;

    public CanvasDrawParams(String params) {
        super(params);
        JSONObject json = parse(params);
        reserve = json.optBoolean("reserve");
        JSONArray actions = json.optJSONArray("actions");
        ops = CanvasOp.parseActions(actions == null ? new JSONArray() : actions);
    }

    public List<CanvasOp> getOps() {
        return ops;
    }
}
