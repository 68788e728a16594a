/*
 * Turns an animation's elapsed fraction into eased progress along a cubic Bézier curve from (0,0)
 * to (1,1), shaped by two control points given to the constructor. getInterpolation checks 4096
 * evenly spaced curve parameters for the first one whose x reaches the input, then returns that
 * parameter's y. cachedIndex keeps the last match, so rising inputs resume the search there
 * instead of starting over.
 */
package app.menu2;

import android.graphics.PointF;
import android.view.animation.Interpolator;

public class CubicBezierInterpolator implements Interpolator {

  public static final int SAMPLE_COUNT = 4096;

  public PointF controlPoint1;
  public PointF controlPoint2;
  public int cachedIndex;

  public CubicBezierInterpolator(float x1, float y1, float x2, float y2) {
    cachedIndex = 0;
    controlPoint1 = new PointF();
    controlPoint2 = new PointF();
    controlPoint1.x = x1;
    controlPoint1.y = y1;
    controlPoint2.x = x2;
    controlPoint2.y = y2;
  }

  @Override
  public float getInterpolation(float input) {
    double t = input;
    // If the input dropped below the previous sample's x, the forward search could not go back far
    // enough, so it restarts from zero.
    if (cachedIndex > 0 && cubicBezier((cachedIndex - 1) * 1.0F / SAMPLE_COUNT, 0.0,
            controlPoint1.x, controlPoint2.x, 1.0) >= input) {
      cachedIndex = 0;
    }
    // Search forward from the last matched sample for the curve parameter reaching the input
    for (int index = cachedIndex; index < SAMPLE_COUNT; index++) {
      t = index * 1.0F / SAMPLE_COUNT;
      if (cubicBezier(t, 0.0, controlPoint1.x, controlPoint2.x, 1.0) >= input) {
        cachedIndex = index;
        break;
      }
    }
    double value = cubicBezier(t, 0.0, controlPoint1.y, controlPoint2.y, 1.0);
    // Output above 0.999 snaps to exactly 1 and clears the cache, so the next run searches from
    // the start.
    if (value > 0.999) {
      value = 1.0;
      cachedIndex = 0;
    }
    return (float) value;
  }

  private double cubicBezier(double t, double p0, double p1, double p2, double p3) {
    double inverse = 1.0 - t;
    double tSquared = t * t;
    double inverseSquared = inverse * inverse;
    double tCubed = tSquared * t;
    return inverse * inverseSquared * p0 + 3.0 * t * inverseSquared * p1
            + 3.0 * inverse * tSquared * p2 + tCubed * p3;
  }
}
