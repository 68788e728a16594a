package app.canvas.ops;

import android.graphics.Canvas;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/**
 * One step of a page's drawing: read from the page's "data" array, then replayed on the canvas
 * each time the canvas view draws.
 */
public abstract class CanvasOp {
    private static final Map<String, Supplier<CanvasOp>> OPS = new HashMap<>();

    static {
        OPS.put(ArcOp.ARC_NAME, ArcOp::new);
        OPS.put(BeginPathOp.BEGIN_PATH_NAME, BeginPathOp::new);
        OPS.put(BezierCurveOp.BEZIER_CURVE_NAME, BezierCurveOp::new);
        OPS.put(ClearRectOp.CLEAR_RECT_NAME, ClearRectOp::new);
        OPS.put(ClipOp.CLIP_NAME, ClipOp::new);
        OPS.put(ClosePathOp.CLOSE_PATH_NAME, ClosePathOp::new);
        OPS.put(Font.NAME, Font::new);
        OPS.put(LineTo.NAME, LineTo::new);
        OPS.put(LineWidthOp.LINE_WIDTH_NAME, LineWidthOp::new);
        OPS.put(MiterLimitOp.MITER_LIMIT_NAME, MiterLimitOp::new);
        OPS.put(MoveTo.NAME, MoveTo::new);
        OPS.put(QuadraticCurveTo.NAME, QuadraticCurveTo::new);
        OPS.put(Rect2.NAME, Rect2::new);
        OPS.put(Restore.NAME, Restore::new);
        OPS.put(Rotate.NAME, Rotate::new);
        OPS.put(Save.NAME, Save::new);
        OPS.put(Scale.NAME, Scale::new);
        OPS.put(ShadowOp.SET_SHADOW_NAME, ShadowOp::new);
        OPS.put(StrokeStyleOp.STROKE_STYLE_NAME, StrokeStyleOp::new);
        OPS.put(StrokeText.NAME, StrokeText::new);
        OPS.put(TextAlignOp.TEXT_ALIGN_NAME, TextAlignOp::new);
        OPS.put(TextBaselineOp.TEXT_BASELINE_NAME, TextBaselineOp::new);
        OPS.put(Transform.NAME, Transform::new);
        OPS.put(Translate.NAME, Translate::new);
    }

    /**
     * Reads the op's arguments.
     */
    public abstract void parse(JSONArray params);

    /**
     * Draws the op on the canvas, with and into the state of the drawing.
     */
    public abstract void draw(DrawContext context, Canvas canvas);

    /**
     * @return a new op of the name a page gives it ("arc", "setShadow", ...), null for a name no
     * op has
     */
    public static CanvasOp create(String name) {
        Supplier<CanvasOp> op = name == null ? null : OPS.get(name);
        return op == null ? null : op.get();
    }

    /**
     * @param actions the page's [{"method", "data"}]; actions of unknown methods are skipped
     */
    public static List<CanvasOp> parseActions(JSONArray actions) {
        List<CanvasOp> ops = new ArrayList<>();
        for (int i = 0; i < actions.length(); i++) {
            JSONObject action = actions.optJSONObject(i);
            CanvasOp op = action == null ? null : create(action.optString("method"));
            if (op != null) {
                JSONArray data = action.optJSONArray("data");
                op.parse(data == null ? new JSONArray() : data);
                ops.add(op);
            }
        }
        return ops;
    }
}
