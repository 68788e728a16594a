/*
 * Works out a font size that lets a text fit a width limit, shrinking it in proportion when the
 * measured text is too wide.
 */
package app.pay.session;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;

/**
 * 文本适配器
 */
public class TextFitter {


    /**
     * 计算文字适配平台的比例font-size=font-size*(图片设计尺寸/文字的真实尺寸)
     * @param context Context对象
     * @param typeface Typeface对象
     * @param w 设计尺寸
     * @param fontSize 字体大小
     * @param content 文本
     *
     */
    public static float computeTextScale(Context context, Typeface typeface, int w, int fontSize, String content) {
        try {
            if(TextUtils.isEmpty(content))
                return fontSize;

            Paint paint = new Paint();
            paint.setTypeface(typeface);
            // fontSize is read as dp and turned into pixels before measuring, so w must be in
            // pixels.
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, fontSize, context.getResources().getDisplayMetrics()));

            Rect rect = new Rect();
            paint.getTextBounds(content, 0, content.length(), rect);

            int textWidth = rect.width();
            // When the text is at least w wide, the size scales by w/textWidth: fontSize 16, text
            // 400 px and w 300 give 12, still in dp. Empty text or any exception returns fontSize
            // unchanged.
            if(textWidth >= w) {
                return (float)(fontSize * w) / (float)textWidth;
            }
            return fontSize;
        } catch(Exception e) {
            e.printStackTrace();
            return fontSize;
        }
    }
}
