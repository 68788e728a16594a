/*
 * Image span that centers its drawable vertically in the line: getSize reshapes the line's font
 * metrics around the drawable, and draw offsets the canvas to the middle of the line box.
 */
package page.refresh.span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenteredImageSpan extends ImageSpan {
    public CenteredImageSpan(Context context, int resId) {
        super(context, resId);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        canvas.save();
        // Centers within top..bottom: a 60 px line and a drawable 40 px tall give an offset of 10
        // below top.
        int transY = ((bottom - top) - b.getBounds().bottom) / 2 + top;
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        Drawable b = getDrawable();
        Rect rect = b.getBounds();

        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            // 字体行高
            int fontHeight = fmPaint.bottom - fmPaint.top;
            // 获取drawable的高
            int drHeight = rect.bottom - rect.top;
            // drawable的中线
            int centerY = drHeight / 2;
            // 行高的四分之一作为偏移
            int parentCenterY = fontHeight / 4;
            // With a 40 px drawable and a 48 px font height, centerY is 20 and the offset is 12,
            // so ascent becomes -32 and descent 8: the line spans exactly the drawable's height,
            // shifted up by a quarter of the font height.
            int top = centerY - parentCenterY;
            fm.ascent = fm.top = -(centerY + parentCenterY);
            fm.descent = fm.bottom = top;
        }
        return rect.right;
    }
}
