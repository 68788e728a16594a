/*
 * Converts arc parameters into an arc added to the draw context's shared path. parse turns the
 * centre and radius into pixels and the radian angles into degrees, storing a bounding square, a
 * start angle and a sweep. draw then adds either a full circle or a normalised arc, so parse must
 * run first.
 */
package app.canvas.ops;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import app.home.launch.ScreenUtils;

import org.json.JSONArray;

public class ArcOp extends CanvasOp {

    public static final String ARC_NAME = "arc";

    public static final int FULL_CIRCLE_DEGREES = 360;

    public RectF bounds;
    public float startAngle;
    public float sweepAngle;
    public boolean anticlockwise;

    public ArcOp() { }

    @Override
    public void parse(JSONArray paramArray) {
        // Five values are needed: centre x, centre y, radius, then start and end in radians. With
        // fewer, bounds stays null and draw adds nothing.
        if (paramArray.length() > 4) {

            int x = ScreenUtils.toPx((float) paramArray.optDouble(0));
            int y = ScreenUtils.toPx((float) paramArray.optDouble(1));
            int radius = ScreenUtils.toPx((float) paramArray.optDouble(2));

            float startRad = (float) paramArray.optDouble(3);
            float endRad = (float) paramArray.optDouble(4);

            float start = (float) Math.toDegrees(startRad);
            float end = (float) Math.toDegrees(endRad);

            bounds = new RectF(x - radius, y - radius, x + radius, y + radius);
            startAngle = start;
            // The sweep is the signed difference of the two angles; for example, start 0 and end π
            // give 0° and 180°, so the sweep is 180.
            sweepAngle = end - start;
        }

        // The optional sixth value sets the direction; when it is absent, anticlockwise keeps its
        // default of false.
        if (paramArray.length() > 5) {
            anticlockwise = paramArray.optBoolean(5);
        }
    }

    @Override
    public void draw(DrawContext drawCtx, Canvas canvas){
        if (bounds != null) {
            // 沿绘制方向的扫描角不小于360度时，先画一个整圆，再把路径接到起始角的位置
            if ((anticlockwise ? -sweepAngle : Math.abs(sweepAngle)) >= FULL_CIRCLE_DEGREES) {
                drawCtx.path.addCircle((bounds.right + bounds.left) / 2,
                        (bounds.bottom + bounds.top) / 2,
                        (bounds.bottom - bounds.top) / 2,
                        anticlockwise ? Path.Direction.CCW : Path.Direction.CW);
                drawCtx.path.arcTo(bounds, 0, startAngle);
            } else {

                // 如果小于360度，不影响结果，如果大于360度，把多余的部分去掉

                float angle = sweepAngle % FULL_CIRCLE_DEGREES;

                // 顺时针时扫描角取正值，逆时针时取负值

                if (angle < 0 && !anticlockwise) {
                    angle += FULL_CIRCLE_DEGREES;
                } else if (angle > 0 && anticlockwise) {
                    // Example: start 0 and end 3π/2 give a sweep of 270; drawn anticlockwise, this
                    // becomes -90, the quarter arc from 0° back to 270°.
                    angle -= FULL_CIRCLE_DEGREES;
                }

                drawCtx.path.arcTo(bounds, startAngle, angle);
            }
        }
    }
}
