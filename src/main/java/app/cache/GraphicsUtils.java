/*
 * Builds Android color filters, color matrices, a grayscale bitmap copy and corner-selectable
 * rounded-rectangle paths for drawing code. Every ColorMatrix here uses the platform's 4x5
 * row-major form: each output channel R, G, B, A is a row dotted with the input (R, G, B, A, 1),
 * the last column being a constant in 0-255 units, and results are clamped to 0-255. The helpers
 * share that layout and differ only in which entries they fill, and the scale and offset families
 * each come as a raw ColorMatrix and as a ready ColorMatrixColorFilter. roundedRectPath only
 * widens its two paddings into the four-side form of customRoundedRectPath, and a non-null result
 * from the static Interceptable $ic replaces any method's own result.
 */
package app.cache;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * 图形和色彩矩阵工具类。
 */
public final class GraphicsUtils {
    /**
     * Static hook consulted at the top of every method and the constructor; null means all bodies
     * run unchanged.
     */
    public static Interceptable $ic;

    /** 默认缩放系数，供 grayscaleFilter 使用 */
    public static final float DEFAULT_AMOUNT = 0.5f;

    public transient FieldHolder $fh;

    public GraphicsUtils() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // The hook sees the InitContext first; bit 1 of its flag decides whether it also takes
            // over the init body.
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    /* ---------- 文本度量 ---------- */

    /**
     * 计算文本在指定高度内垂直居中所需的 baseline 位置。
     */
    public static float getTextBaseline(int height, Paint paint) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeIL(65537, null, height, paint);
            if (result != null) {
                return result.floatValue;
            }
        }
        if (paint != null) {
            // Centers the text box (bottom - top) in height, then shifts down by -top because top
            // is negative above the baseline. Example: height 100, top -30, bottom 10 gives (100 -
            // 40) / 2 + 30 = 60.
            return ((height - (paint.getFontMetrics().bottom - paint.getFontMetrics().top)) / 2) - paint.getFontMetrics().top;
        }
        // A null paint yields baseline 0.
        return 0f;
    }

    /* ---------- 矩阵构建 ---------- */

    /** 恒等色彩矩阵：不改变任何像素颜色 */
    public static ColorMatrix identityMatrix() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65540, null);
            if (result != null) {
                return (ColorMatrix) result.objValue;
            }
        }
        // Diagonal ones and a zero constant column, so every channel maps to itself.
        return new ColorMatrix(new float[]{
                1, 0, 0, 0, 0,
                0, 1, 0, 0, 0,
                0, 0, 1, 0, 0,
                0, 0, 0, 1, 0});
    }

    /** 创建 alpha 色彩矩阵 */
    public static ColorMatrix alphaMatrix(float factor) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeF(65541, null, factor);
            if (result != null) {
                return (ColorMatrix) result.objValue;
            }
        }
        // Only the alpha row's alpha entry changes: factor 0.5 turns alpha 200 into 100, and
        // factors above 1 are clamped at 255 when applied.
        float[] m = {
                1, 0, 0, 0, 0,
                0, 1, 0, 0, 0,
                0, 0, 1, 0, 0,
                0, 0, 0, factor, 0};
        return new ColorMatrix(m);
    }

    /** 将两个 ColorMatrix 级联为一个新矩阵 */
    public static ColorMatrix concatMatrices(ColorMatrix a, ColorMatrix b) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeLL(65542, null, a, b);
            if (interceptResult != null) {
                return (ColorMatrix) interceptResult.objValue;
            }
        }
        ColorMatrix result = new ColorMatrix();
        // setConcat(a, b) gives the effect of applying b first and then a, so argument order
        // matters; the result goes into a new matrix.
        result.setConcat(a, b);
        return result;
    }

    /**
     * 根据颜色值创建 RGB 偏移色彩矩阵，alpha 保持不变。
     */
    public static ColorMatrix colorOffsetMatrix(int color) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeI(65549, null, color);
            if (result != null) {
                return (ColorMatrix) result.objValue;
            }
        }
        // Shift binds tighter than &, so this is (color >> 16) & 0xff. Example: 0xFF3366CC gives r
        // 51, g 102 and blue 204.
        int r = color >> 16 & 0xff;
        int g = color >> 8 & 0xff;
        // The RGB input columns are zero, so every pixel's RGB is replaced by the color's RGB; the
        // color's own alpha byte is ignored and pixel alpha passes through.
        float[] cm = {
                0, 0, 0, 0, r,
                0, 0, 0, 0, g,
                0, 0, 0, 0, color & 0xff,
                0, 0, 0, 1, 0};
        return new ColorMatrix(cm);
    }

    /** RGB 线性变换（translation）色彩矩阵，各通道独立偏移 */
    public static ColorMatrix translationMatrix(int r, int g, int b) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeIII(65550, null, r, g, b);
            if (result != null) {
                return (ColorMatrix) result.objValue;
            }
        }
        // Input RGB columns are zero, so each channel becomes the given constant rather than input
        // plus constant; values outside 0-255 are clamped when the filter runs.
        float[] cm = {
                0, 0, 0, 0, r,
                0, 0, 0, 0, g,
                0, 0, 0, 0, b,
                0, 0, 0, 1, 0};
        return new ColorMatrix(cm);
    }

    /** 创建默认系数（0.5）的 RGB 缩放 ColorMatrixColorFilter */
    public static ColorMatrixColorFilter grayscaleFilter() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65551, null);
            if (result != null) {
                return (ColorMatrixColorFilter) result.objValue;
            }
        }
        // Delegates to scaleFilter(0.5), which halves each RGB channel independently (200 becomes
        // 100) without mixing channels, so colors darken but keep their hue.
        return scaleFilter(DEFAULT_AMOUNT);
    }

    /** 创建饱和度/缩放用的 ColorMatrix */
    public static ColorMatrix scaleMatrix(float amount) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeF(65553, null, amount);
            if (result != null) {
                return (ColorMatrix) result.objValue;
            }
        }
        // Multiplies R, G and B by amount and leaves alpha; 0 gives black with the original alpha,
        // and amounts above 1 brighten until clamped at 255.
        float[] cm = {
                amount, 0, 0, 0, 0,
                0, amount, 0, 0, 0,
                0, 0, amount, 0, 0,
                0, 0, 0, 1, 0};
        return new ColorMatrix(cm);
    }

    /** 创建按 amount 缩放 RGB 通道的 ColorMatrixColorFilter */
    public static ColorMatrixColorFilter scaleFilter(float amount) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeF(65552, null, amount);
            if (result != null) {
                return (ColorMatrixColorFilter) result.objValue;
            }
        }
        // Same matrix as scaleMatrix, built straight into a filter so callers skip the ColorMatrix
        // step.
        float[] cm = {
                amount, 0, 0, 0, 0,
                0, amount, 0, 0, 0,
                0, 0, amount, 0, 0,
                0, 0, 0, 1, 0};
        return new ColorMatrixColorFilter(cm);
    }

    /** 从 ColorMatrix 创建 ColorMatrixColorFilter */
    public static ColorMatrixColorFilter matrixFilter(ColorMatrix matrix) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65546, null, matrix);
            if (result != null) {
                return (ColorMatrixColorFilter) result.objValue;
            }
        }
        // Turns the output of identityMatrix, alphaMatrix, concatMatrices and the other matrix
        // builders into something a Paint can take.
        return new ColorMatrixColorFilter(matrix);
    }

    /** 创建 PorterDuff ColorFilter（SRC_ATOP 模式） */
    public static ColorFilter porterDuffColorFilter(int color) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeI(65539, null, color);
            if (result != null) {
                return (ColorFilter) result.objValue;
            }
        }
        // SRC_ATOP paints the color only where drawn pixels exist and keeps their alpha, so a
        // shape is fully tinted while its transparent areas stay transparent.
        return new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * 创建 ColorMatrixColorFilter 用于调色。
     * color: 目标颜色，其 RGB 分量替换像素的 RGB；alpha: 像素透明度的缩放系数。
     */
    public static ColorMatrixColorFilter colorTintFilter(int color, float alpha) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeCommon(65543, null, new Object[]{color, alpha});
            if (result != null) {
                return (ColorMatrixColorFilter) result.objValue;
            }
        }
        // Same channel extraction as colorOffsetMatrix; the color's alpha byte is again dropped.
        int r = color >> 16 & 0xff;
        int g = color >> 8 & 0xff;
        int b = color & 0xff;
        // RGB becomes the color's RGB and pixel alpha is multiplied by alpha: alpha 0.5 on a pixel
        // of alpha 200 leaves 100 in the tint color.
        float[] cm = {
                0, 0, 0, 0, r,
                0, 0, 0, 0, g,
                0, 0, 0, 0, b,
                0, 0, 0, alpha, 0};
        return new ColorMatrixColorFilter(cm);
    }

    /** 带偏移的 ColorMatrixColorFilter */
    public static ColorMatrixColorFilter offsetFilter(int r, int g, int b) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeIII(65544, null, r, g, b);
            if (result != null) {
                return (ColorMatrixColorFilter) result.objValue;
            }
        }
        // Same matrix as translationMatrix but returned as a filter; pixels take the constant r, g
        // and b and keep their alpha.
        float[] cm = {
                0, 0, 0, 0, r,
                0, 0, 0, 0, g,
                0, 0, 0, 0, b,
                0, 0, 0, 1, 0};
        return new ColorMatrixColorFilter(cm);
    }

    /**
     * 带偏移和 alpha 的 ColorMatrixColorFilter。
     * alpha 参数修改 RGBA 矩阵的第四行，可实现透明度效果。
     */
    public static ColorMatrixColorFilter offsetFilterWithAlpha(int r, int g, int b, float alpha) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeCommon(65545, null, new Object[]{r, g, b, alpha});
            if (result != null) {
                return (ColorMatrixColorFilter) result.objValue;
            }
        }
        // Like offsetFilter with the alpha row scaled; alpha 1 reproduces offsetFilter and 0 makes
        // every pixel transparent.
        float[] cm = {
                0, 0, 0, 0, r,
                0, 0, 0, 0, g,
                0, 0, 0, 0, b,
                0, 0, 0, alpha, 0};
        return new ColorMatrixColorFilter(cm);
    }

    /* ---------- 位图 ---------- */

    /** 将位图转换为灰度位图 */
    public static Bitmap toGrayscaleBitmap(Bitmap src) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65538, null, src);
            if (result != null) {
                return (Bitmap) result.objValue;
            }
        }
        // A null src throws NullPointerException here, before any bitmap is made. RGB_565 has no
        // alpha channel, so the copy carries no transparency and uses 16 bits per pixel.
        Bitmap bmp = BitmapCreator.createBitmap(
                src.getWidth(),
                src.getHeight(),
                Bitmap.Config.RGB_565);

        // BitmapCreator may hand back null; that null is returned as is and nothing is drawn.
        if (bmp != null) {
            Canvas canvas = new Canvas(bmp);
            Paint paint = new Paint();
            ColorMatrix colorMatrix = new ColorMatrix();
            // Saturation 0 replaces each pixel with its luminance-weighted gray; src is drawn at
            // the origin at full size onto the new bitmap.
            colorMatrix.setSaturation(0);
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
            paint.setColorFilter(filter);
            canvas.drawBitmap(src, 0, 0, paint);
        }
        return bmp;
    }

    /* ---------- 圆角矩形路径 ---------- */

    /**
     * 创建圆角矩形 Path，左右与上下各使用相同的内边距。
     * @param width              总宽度
     * @param height             总高度
     * @param paddingHorizontal  左右内边距
     * @param paddingVertical    上下内边距
     * @param radius             圆角半径
     * @param roundTopLeft    左上角是否圆角
     * @param roundTopRight   右上角是否圆角
     * @param roundBottomRight 右下角是否圆角
     * @param roundBottomLeft  左下角是否圆角
     */
    public static Path roundedRectPath(float width, float height, float paddingHorizontal, float paddingVertical,
                                       float radius,
                                       boolean roundTopLeft, boolean roundTopRight,
                                       boolean roundBottomRight, boolean roundBottomLeft) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeCommon(65548, null,
                    new Object[]{width, height, paddingHorizontal, paddingVertical, radius,
                            roundTopLeft, roundTopRight, roundBottomRight, roundBottomLeft});
            if (result != null) {
                return (Path) result.objValue;
            }
        }
        // Horizontal padding is passed as both left and right, vertical as both top and bottom.
        return customRoundedRectPath(width, height, paddingHorizontal, paddingHorizontal,
                paddingVertical, paddingVertical, radius,
                roundTopLeft, roundTopRight, roundBottomRight, roundBottomLeft);
    }

    /**
     * 自定义圆角矩形 Path。
     * 矩形从 (paddingLeft, paddingTop) 到 (width - paddingRight, height - paddingBottom)，圆角半径为 radius。
     * 每个角可通过布尔参数选择是否绘制圆角。
     */
    public static Path customRoundedRectPath(float width, float height, float paddingLeft, float paddingRight,
                                             float paddingTop, float paddingBottom, float radius,
                                             boolean roundTopLeft, boolean roundTopRight,
                                             boolean roundBottomRight, boolean roundBottomLeft) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeCommon(65547, null,
                    new Object[]{width, height, paddingLeft, paddingRight, paddingTop, paddingBottom, radius,
                            roundTopLeft, roundTopRight, roundBottomRight, roundBottomLeft});
            if (result != null) {
                return (Path) result.objValue;
            }
        }
        // Edges of the inner rectangle; the shape holds only while 2 * radius fits within both
        // (right - paddingLeft) and (bottom - paddingTop).
        float right = width - paddingRight;
        float bottom = height - paddingBottom;
        Path path = new Path();
        // Top left
        if (roundTopLeft) {
            // The outline runs clockwise from the top-left corner. Angles follow the canvas
            // convention, 0 at three o'clock and growing clockwise, so 180 starts on the left edge
            // and a 90-degree sweep ends on the top edge at (paddingLeft + radius, paddingTop).
            path.moveTo(paddingLeft, paddingTop + radius);
            path.arcTo(new RectF(paddingLeft, paddingTop, paddingLeft + 2 * radius, paddingTop + 2 * radius),
                    180f, 90);
        } else {
            path.moveTo(paddingLeft, paddingTop);
        }
        // Top right
        if (roundTopRight) {
            // arcTo joins from the current point with a straight line, so each lineTo stops where
            // the next corner's arc or vertex begins. Example: width 100, padding 10 and radius 5
            // give right 90 and a top-right arc box from x 80 to 90.
            path.lineTo(right - radius, paddingTop);
            path.arcTo(new RectF(right - 2 * radius, paddingTop, right, paddingTop + 2 * radius),
                    270f, 90);
        } else {
            path.lineTo(right, paddingTop);
        }
        // Bottom right
        if (roundBottomRight) {
            path.lineTo(right, bottom - radius);
            // Starting at 0 (the right edge) and sweeping 90 lands on the bottom edge at (right -
            // radius, bottom).
            path.arcTo(new RectF(right - 2 * radius, bottom - 2 * radius, right, bottom),
                    0f, 90);
        } else {
            path.lineTo(right, bottom);
        }
        // Bottom left
        if (roundBottomLeft) {
            path.lineTo(paddingLeft + radius, bottom);
            // From 90 (bottom) the sweep ends at 180 on the left edge, at (paddingLeft, bottom -
            // radius).
            path.arcTo(new RectF(paddingLeft, bottom - 2 * radius, paddingLeft + 2 * radius, bottom),
                    90f, 90);
        } else {
            path.lineTo(paddingLeft, bottom);
        }
        // close draws the left edge back to the starting point, whether that was the plain corner
        // or the point radius below it.
        path.close();
        return path;
    }
}
