package com.baidu.swan.utils.fontsize

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.NinePatchDrawable
import android.graphics.drawable.StateListDrawable
import app.AppConfig
import app.resources.ResourceUtils
import kotlin.math.roundToInt

/**
 * Scales sizes and drawables by the user's font-size type (0 small, 1 standard, 2 large, 3 extra
 * large): sizes for text and views, drawables through the scaled-drawable functions beside it.
 */
object FontSizeHelper {
    private val SCALES = floatArrayOf(0.88f, 1f, 1.12f, 1.24f)

    /** A width and a height in pixels. */
    class TargetSize(val width: Float, val height: Float)

    @JvmStatic
    fun scale(fontSizeType: Int): Float = SCALES[fontSizeType.coerceIn(0, SCALES.size - 1)]

    /** A size in dp, scaled. */
    @JvmStatic
    fun scaleSize(size: Float, fontSizeType: Int): Float = size * scale(fontSizeType)

    /** A dimension resource in pixels, scaled. */
    @JvmStatic
    fun getScaledDimension(dimenRes: Int, fontSizeType: Int): Int =
            (ResourceUtils.getDimension(dimenRes) * scale(fontSizeType)).roundToInt()

    @JvmStatic
    fun isDebug(): Boolean = AppConfig.DEBUG

    /** Draws the drawable at its own size (at least one pixel each way) into a new bitmap. */
    @JvmStatic
    fun toBitmap(drawable: Drawable): Bitmap {
        val width = drawable.intrinsicWidth.coerceAtLeast(1)
        val height = drawable.intrinsicHeight.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val bounds = drawable.copyBounds()
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
        drawable.bounds = bounds
        return bitmap
    }

    @JvmStatic
    fun scaleBitmapDrawable(drawable: BitmapDrawable, scale: Float): Drawable? {
        val target = targetOf(drawable, scale) ?: return drawable
        return scaledBitmapDrawableFunction(target.width, target.height, drawable)
    }

    @JvmStatic
    fun scaleStateListDrawable(drawable: StateListDrawable, scale: Float): Drawable? {
        val target = targetOf(drawable, scale) ?: return drawable
        return ScaledStateListDrawableFunction(scale)(target.width, target.height, drawable)
    }

    /** Scales the gradient's size and corner radius in place. */
    @JvmStatic
    fun scaleGradientDrawable(drawable: GradientDrawable, scale: Float) {
        val target = targetOf(drawable, scale)
        if (target != null) {
            drawable.setSize(target.width.roundToInt(), target.height.roundToInt())
        }
        drawable.cornerRadius = drawable.cornerRadius * scale
    }

    @JvmStatic
    fun scaleNinePatchDrawable(drawable: NinePatchDrawable, scale: Float): Drawable? = scaleDrawable(drawable, scale)

    @JvmStatic
    fun scaleDrawable(drawable: Drawable, scale: Float): Drawable? {
        val target = targetOf(drawable, scale) ?: return drawable
        return scaledDrawableNotSafeFunction(target.width, target.height, drawable)
    }

    /** The drawable's own size times the scale; null for a drawable without a size. */
    private fun targetOf(drawable: Drawable, scale: Float): TargetSize? {
        if (drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) {
            return null
        }
        return TargetSize(drawable.intrinsicWidth * scale, drawable.intrinsicHeight * scale)
    }
}
