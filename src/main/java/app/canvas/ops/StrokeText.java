/*
 * Draws the outline of a string at (x, y), moving the baseline by the context's text baseline mode
 * and shrinking it horizontally to fit an optional maximum width. It borrows the shared paint,
 * switching it to stroke in the context's stroke color, then sets the style back to fill and
 * restores alpha and color.
 */
package app.canvas.ops;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;

import app.AppConfig;
import app.home.launch.ScreenUtils;

import org.json.JSONArray;

public class StrokeText extends CanvasOp {
    public final static String NAME = "strokeText";
    public String text;
    public int x;
    public int y;
    /**
     * -1 means no maximum width was given.
     */
    public float maxWidth = -1;

    /**
     * 0 means not yet computed; the first draw sets it from the paint in use at that time and
     * later draws reuse it.
     */
    public float scaleX = 0;

    /////////////// stroke ///////////////
    public float strokeWidth = 1;

    @Override
    public void parse(JSONArray jsonArray) {
        try {
            if (jsonArray.length() > 2) {
                text = jsonArray.optString(0);
                x = ScreenUtils.toPx((float) jsonArray.optDouble(1));
                y = ScreenUtils.toPx((float) jsonArray.optDouble(2));
                if (jsonArray.length() > 3) {
                    maxWidth = ScreenUtils.toPx((float) jsonArray.optDouble(3));
                }

                strokeWidth = (ScreenUtils.toPx(1));
            }
        } catch (Exception e) {
            if(AppConfig.DEBUG) e.printStackTrace();
        }
    }

    @Override
    public void draw(DrawContext context, Canvas canvas) {
        if (!TextUtils.isEmpty(text)) {
            TextPaint paint = context.paint;
            int align = context.textBaseline;
            Paint.FontMetrics fontMetric = paint.getFontMetrics();
            float top = fontMetric.top;
            final float baselineY = y + top;
            float baseline2 = y + fontMetric.ascent;
            float bottom = fontMetric.bottom;
            float baseline = y;
            // shift the baseline according to the vertical text alignment
            switch (align) {
                case 1: {
                    // This works out to y + (bottom - top) / 2 + (ascent - top).
                    baseline = y + (y + bottom - baselineY)
                            / 2 + (baseline2 - baselineY);
                }
                break;
                case 2: {
                    // With top -10, bottom 3 and y 100 this gives 100 + 6.5 - 3 = 103.5.
                    baseline = y + (bottom - top) / 2 - bottom;
                }
                break;
                case 3: {
                    // This moves the baseline up by the gap between ascent and top.
                    baseline = y - (baseline2 - baselineY);
                }
                break;
                default:
                    break;
            }
            if (scaleX == 0) {
                Rect rect = new Rect();
                paint.getTextBounds(text, 0, text.length(), rect);
                if (maxWidth != -1) {
                    float textWidth = rect.width();
                    if (textWidth <= maxWidth) {
                        scaleX = 1;
                    } else {
                        // Text bounds 200 wide with maxWidth 100 give 0.5.
                        scaleX = maxWidth / rect.width();
                    }
                } else {
                    scaleX = 1;
                }
            }
            canvas.save();

            int alpha = paint.getAlpha();
            int color = paint.getColor();

            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(context.strokeColor);
            context.applyPaint(paint);
            // The scale applies about the canvas origin, so x is multiplied along with glyph
            // widths; the surrounding save and restore keep it to this text.
            canvas.scale(scaleX, 1);
            canvas.drawText(text, x, baseline, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setAlpha(alpha);
            paint.setColor(color);
            canvas.restore();
        }
    }
}
