/*
 * Defers scaling a drawable until the function is invoked, then picks a FontSizeHelper routine by
 * the drawable's runtime type. Bitmap and state-list drawables go to their own helpers, which
 * return the scaled result. Gradient drawables are changed in place, and the same object is
 * returned. Nine-patch drawables have their own routine.
 */
package com.baidu.swan.utils.fontsize

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.NinePatchDrawable
import android.graphics.drawable.StateListDrawable

internal class ScaledDrawableInnerFunction(
        private val drawable: Drawable,
        private val scale: Float
) : () -> Drawable? {
    override fun invoke(): Drawable? = when (this@ScaledDrawableInnerFunction.drawable) {
        is BitmapDrawable ->
            FontSizeHelper.scaleBitmapDrawable(this@ScaledDrawableInnerFunction.drawable, scale)
        is StateListDrawable ->
            FontSizeHelper.scaleStateListDrawable(this@ScaledDrawableInnerFunction.drawable, scale)
        is GradientDrawable -> {
            // Gradient drawables are scaled in place and returned as they are.
            FontSizeHelper.scaleGradientDrawable(this@ScaledDrawableInnerFunction.drawable, scale)
            this@ScaledDrawableInnerFunction.drawable
        }
        is NinePatchDrawable -> {
            FontSizeHelper.scaleNinePatchDrawable(this@ScaledDrawableInnerFunction.drawable, scale)
        }
        else -> {
            // Any drawable matching none of the four types above falls to the general scaler.
            FontSizeHelper.scaleDrawable(this@ScaledDrawableInnerFunction.drawable, scale)
        }
    }
}
