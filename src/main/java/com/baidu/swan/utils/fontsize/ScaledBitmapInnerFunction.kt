/*
 * Wraps a bitmap and a target size as a no-argument function that returns a filtered copy resized
 * to the rounded target size.
 */
package com.baidu.swan.utils.fontsize

import android.graphics.Bitmap
import kotlin.math.roundToInt

internal class ScaledBitmapInnerFunction(
        private val bitmap: Bitmap,
        private val target: FontSizeHelper.TargetSize
) : () -> Bitmap? {
    override fun invoke(): Bitmap? {
        return Bitmap.createScaledBitmap(bitmap, target.width.roundToInt(), target.height.roundToInt(), true)
    }

}
