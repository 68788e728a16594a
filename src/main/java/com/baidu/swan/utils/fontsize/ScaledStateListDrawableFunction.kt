/*
 * Resizes the children of a state-list drawable in place and returns the same object. It reaches
 * the children through a reflective getChildren call on the drawable's constant state. Gradient
 * children are scaled by the stored factor, other children are left alone, and any reflection
 * failure is swallowed.
 */
package com.baidu.swan.utils.fontsize

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import app.resources.ReflectUtils
import kotlin.math.roundToInt

internal class ScaledStateListDrawableFunction(private val scale: Float) : (
        Float, Float, StateListDrawable
) -> StateListDrawable {
    override fun invoke(dstWidth: Float, dstHeight: Float, srcDrawable: StateListDrawable): StateListDrawable {
        // Scales the children of the state list in place through reflection.
        val scale = this@ScaledStateListDrawableFunction.scale
        // With no constant state, nothing is scaled and the drawable comes back unchanged.
        srcDrawable.constantState?.let {
            try {
                val method = it::class.java.getMethod("getChildren").apply { isAccessible = true }
                (method.invoke(it) as? Array<*>)?.forEach { child ->
                    when (child) {
                        is BitmapDrawable -> {
                            // Bitmap children ignore the scale factor and take the absolute
                            // destination size instead.
                            val scaledBitmap = Bitmap.createScaledBitmap(child.bitmap, dstWidth.roundToInt(),
                                    dstHeight.roundToInt(), true)
                            ReflectUtils.invokeMethod(child, "setBitmap", scaledBitmap)
                        }
                        is GradientDrawable -> {
                            FontSizeHelper.scaleGradientDrawable(child, scale)
                        }
                    }
                }
            } catch (t: Exception) {
                // The failure is printed only in debug mode.
                if (FontSizeHelper.isDebug()) {
                    t.printStackTrace()
                }
            }
        }
        return srcDrawable
    }

}
