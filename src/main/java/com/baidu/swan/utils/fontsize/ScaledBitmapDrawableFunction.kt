/*
 * Builds a new BitmapDrawable whose bitmap is resized with filtering to the given size; for
 * example, 10.5 by 20.4 rounds to 11 by 20 pixels.
 */
package com.baidu.swan.utils.fontsize

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import app.resources.ResourceUtils
import kotlin.math.roundToInt

internal val scaledBitmapDrawableFunction = { dstWidth: Float, dstHeight: Float, srcDrawable: BitmapDrawable ->
    val scaledBitmap = Bitmap.createScaledBitmap(srcDrawable.bitmap, dstWidth.roundToInt(), dstHeight.roundToInt(), true)
    BitmapDrawable(ResourceUtils.getAppContext2().resources, scaledBitmap)
}
