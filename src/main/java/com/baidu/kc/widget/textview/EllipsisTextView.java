/*
 * A text view that adds an optional prefix, suffix and inline bitmap to its text, and shortens the
 * text with "..." so it fits a line limit. setText stores prefix + text + suffix plus a trailing
 * space in the text field, then shows it with the image span on that space or on a chosen index.
 * Each measure pass forces the height to the line limit when the content would overflow.
 * setRealText then cuts the stored text by an average character width and adds "...", the suffix
 * and the span back. Prefix and suffix take effect only at the next setText, and the image at the
 * next setText or measure pass.
 */
package com.baidu.kc.widget.textview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

public class EllipsisTextView extends AppCompatTextView {
    /**
     * Line limit for height and truncation; -1 means unset and is replaced by TextView's own value
     * on the first measure.
     */
    public int maxLines = -1;
    public String prefix = "";
    public String suffix = "";
    /**
     * Index of the character the image replaces; -1 picks the last character, the trailing space
     * that setText adds.
     */
    public int spanIndex;
    public int imageWidth;
    public OffsetImageSpan ellipsisSpan;
    public BufferType bufferType;
    /**
     * Full decorated text from the last setText. Truncation always restarts from it, because
     * setRealText shows the cut text through super.setText and leaves this field unchanged.
     */
    public CharSequence text;
    public static final int UNSET = -1;

    public EllipsisTextView(Context context) {
        this(context, null);
    }

    public EllipsisTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EllipsisTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置分隔符图片
     */
    public void setImage(Bitmap ellipsisImg, float offset) {
        setImageAt(ellipsisImg, offset, UNSET);
    }

    /**
     * 强制替换某个位置，如果为-1，则取text.length - 1
     */
    public void setImageAt(Bitmap ellipsisImg, float offset, int at) {
        // Only builds the span; it reaches the screen at the next setText or measure. An index at
        // or past the decorated text's length makes setSpan throw.
        this.spanIndex = at;
        imageWidth = ellipsisImg.getWidth();
        ellipsisSpan = new OffsetImageSpan(getContext(), ellipsisImg, OffsetImageSpan.DEFAULT_ALIGNMENT);
        ellipsisSpan.setOffset(offset);
    }


    public void clearImage() {
        // A span already on screen stays until the next setText or measure rebuilds the text
        // without it.
        spanIndex = 0;
        imageWidth = 0;
        ellipsisSpan = null;
    }

    /**
     * 设置内容拼接的后缀符
     */
    public EllipsisTextView setSuffix(String suffix) {
        // Null and empty both store "", which the next setText and truncateText then treat as no
        // suffix.
        if (!TextUtils.isEmpty(suffix)) {
            this.suffix = suffix;
        } else {
            this.suffix = "";
        }
        return this;
    }

    /**
     * 设置内容的拼接的前缀符
     */
    public EllipsisTextView setPrefix(String prefix) {
        if (!TextUtils.isEmpty(prefix)) {
            this.prefix = prefix;
        } else {
            this.prefix = "";
        }
        return this;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxLines == -1) {
            // 未设置maxLine，取控件的最大行数
            maxLines = getMaxLines();
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // E.g. no padding, font height 20, 2 lines and extra spacing 4 give 44 px.
        int maxHeight = (int) (getPaddingTop() + getPaddingBottom() + getFontHeight() * (float) maxLines + getLineSpacingExtra());
        StaticLayout staticLayout = new StaticLayout(text, getPaint(), width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
        float textWidth = getPaint().measureText(text.toString());
        // The height is forced to maxHeight when the layout reaches the line or height limit. It
        // is also forced when the text alone fits one line but the image would push it over.
        // Otherwise the incoming spec is kept.
        if (staticLayout.getLineCount() >= maxLines || staticLayout.getHeight() >= maxHeight){
            // 真实测量需要的行数和高度，如果超过限制的行数或者高度，则使用最大限制的高度
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY);
        } else if (textWidth <= width && textWidth + imageWidth > width) {
            // 文字宽度未超出最大宽度，但文字宽度+图片宽度超出了最大宽度，则使用最大限制的高度
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measured width, padding included, is the per-line budget for truncation.
        setRealText(getMeasuredWidth());
    }

    /**
     * 获取文字的高度
     */
    private int getFontHeight() {
        Paint paint = getPaint();
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Leading is left out; e.g. ascent -30.2 and descent 7.9 give 38.1, rounded up to 39.
        return (int) Math.ceil(fm.descent - fm.ascent);
    }

    @Override
    public void setMaxLines(int maxline) {
        // super.setMaxLines is not called, so TextView's own limit stays as it was and the height
        // comes from onMeasure's forced spec.
        this.maxLines = maxline;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText("", type);
        this.bufferType = type;
        // The null checks cover calls made before this class's field initializers run, such as
        // from the superclass constructor.
        this.text = (prefix == null ? "" : prefix) + text + (suffix == null ? "" : suffix);
        // The trailing space is the character the image replaces when spanIndex is -1, e.g. "abc"
        // becomes "abc " with the span on index 3.
        this.text += " ";
        SpannableString spannableString = new SpannableString(this.text);
        attachImageSpan(spannableString, this.text);
        super.setText(spannableString, bufferType);
    }

    /**
     * 获得真实应该显示的内容，添加三个点后的内容
     */
    private void setRealText(int width) {
        // Nothing is cut before the view has a width, a text or a line limit.
        if (width <= 0 || TextUtils.isEmpty(text) || maxLines == UNSET) {
            return;
        }
        CharSequence showText = text;
        TextPaint paint = getPaint();
        float fullWidth = measureFullWidth(paint, showText);
        float charWidth = averageCharWidth(fullWidth, showText);
        // E.g. width 300 and 2 lines allow 600 px; a 700 px text with a 20 px image measures 720
        // px over 30 chars, so 24 px per char.
        float allowWidth = charsWidth(width);
        // a.有的特殊字体（如Vivo手机，加粗为纯黑色），char width会过大，用宽度计算不完整，则采用原字符串
        if (allowWidth > 0 && allowWidth < fullWidth && charWidth > 0) {
            showText = truncateText(paint, allowWidth, charWidth, showText);
        }

        if (!TextUtils.isEmpty(showText)) {
            // Another space gives the default span index a space after the cut text, so uncut text
            // ends in two spaces.
            String text = showText + " ";
            SpannableString spannableString = new SpannableString(text);
            attachImageSpan(spannableString, text);
            super.setText(spannableString, bufferType);
        } else {
            super.setText(showText, bufferType);
        }
    }

    /**
     * 测量整个文字的宽度
     */
    private float measureFullWidth(Paint paint, CharSequence showText) {
        float fullWidth = paint.measureText(showText.toString());
        if (ellipsisSpan != null) {
            fullWidth += imageWidth;
        }
        return fullWidth;
    }

    /**
     * 平均每个字符宽度
     */
    private float averageCharWidth(float fullWidth, CharSequence showText) {
        return (fullWidth * 1.0f) / showText.length();
    }

    /**
     * 根据行数和每行可以容纳的宽度，可承载的总宽度
     */
    private float charsWidth(int width) {
        return (width * (float) maxLines) * 1.0f;
    }

    /**
     * 裁剪截取字符串
     *
     * @param allowWidth 可承载的总宽度
     * @param charWidth  每个字符的宽度
     */
    private CharSequence truncateText(Paint paint, float allowWidth, float charWidth, CharSequence showText) {
        float threeDotsWidth = paint.measureText("...");
        /**
         * 如果插入了图片的话，从总宽度中减去图片的宽度
         */
        if (ellipsisSpan != null) {
            allowWidth -= imageWidth;
        }
        // 如果设置了后缀，则后缀的宽度也要从 allowWidth 中减去
        if (!TextUtils.isEmpty(suffix)) {
            allowWidth -= paint.measureText(suffix);
        }
        // 减去省略号的宽度
        allowWidth -= threeDotsWidth;
        // 允许显示的字符个数
        int limit = (int) (allowWidth / charWidth);
        // Continuing the example with "..." at 15 px and a 45 px suffix: 600-20-45-15 = 520,
        // 520/24 leaves 21, so the first 20 characters are kept.
        int subIndex = limit - 1;
        // 防止数组越界问题
        if (subIndex > showText.length()) {
            subIndex = showText.length() - 1;
        }
        // A budget too small for any character keeps nothing, leaving just "..." plus the suffix.
        if (subIndex < 0) {
            subIndex = 0;
        }
        CharSequence subSequence = showText.subSequence(0, subIndex);

        // The suffix inside the stored text may be cut with the rest, so it is appended again
        // whole.
        return subSequence + "..." + suffix;
    }

    /**
     * 加入图片
     */
    private void attachImageSpan(SpannableString ss, CharSequence showText) {
        if (ellipsisSpan != null) {
            // By default the span covers the last character, which is the trailing space.
            int offset = showText.length() - 1;
            if (spanIndex != -1) {
                offset = spanIndex;
            }
            // 从offset 到 offset+1 的占位，因为位置从0开始
            ss.setSpan(ellipsisSpan, offset, offset + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    public class OffsetImageSpan extends ImageSpan {

        /**
         * Equals the platform's ALIGN_CENTER, so draw takes its centering branch.
         */
        public static final int DEFAULT_ALIGNMENT = 2;

        /**
         * Horizontal shift in pixels added in draw when the image does not start at x 0.
         */
        public float offset;

        public OffsetImageSpan(@NonNull Context context, Bitmap b, int verticalAlignment) {
            super(context, b, verticalAlignment);
        }

        public void setOffset(float offset) {
            this.offset = offset;
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text,
                         int start, int end, float x,
                         int top, int y, int bottom, @NonNull Paint paint) {
            Drawable b = getDrawable();
            canvas.save();
            int transY;
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            // This starting value aligns the image bottom with the line bottom; the two branches
            // below replace it for baseline or center alignment.
            transY = bottom - b.getBounds().bottom;
            if (mVerticalAlignment == ALIGN_BASELINE) {
                transY -= fm.descent;
            } else if (mVerticalAlignment == ALIGN_CENTER) {
                // E.g. baseline y 40, ascent -30, descent 8 give (-30+80+8)/2 = 29; a 20 px tall
                // image then starts at 19.
                transY = (fm.ascent + y + y + fm.descent) / 2 - b.getBounds().bottom / 2;
            }
            // An image at the start of a line ignores offset.
            canvas.translate(x != 0 ? x + offset : 0, transY);
            b.draw(canvas);
            canvas.restore();
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text,
                           int start, int end,
                           Paint.FontMetricsInt fm) {
            Drawable d = getDrawable();
            Rect bounds = d.getBounds();
            if (fm != null) {
                Paint.FontMetricsInt fm2 = paint.getFontMetricsInt();
                int originalHeight = fm2.bottom - fm2.top;
                int bitmapCenterTop = (bounds.bottom - bounds.top) / 2;
                int fontCenterShift = originalHeight / 4;
                // E.g. a 40 px image and a 48 px font give half 20 and shift 12, so ascent -32 and
                // descent 8, 40 px in all, the image's height.
                int offset = bitmapCenterTop - fontCenterShift;
                fm.top = fm.ascent = -(bitmapCenterTop + fontCenterShift);
                fm.descent = offset;
                fm.bottom = offset;
            }
            // The image's right bound is its advance width in the line.
            return bounds.right;
        }
    }
}
